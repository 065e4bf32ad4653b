// Stand-in for an ad SDK callback type (hk.l_2), outside code that can't be had.
package hk

interface l_2
