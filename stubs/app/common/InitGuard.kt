// Stand-in for the ad-measurement SDK's initialization flag (app.common.InitGuard), outside code that can't be had.
package app.common

class InitGuard {
    var initialized = false
}
