// Stand-in for the URL type of the ad SDK whose callbacks SmsUtils implements (network.Url), outside code that
// can't be had.
package network

class Url
