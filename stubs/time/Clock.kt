// Stand-in for the ad-measurement SDK's clock (time.Clock), outside code that can't be had.
package time

class Clock {
    fun now() = System.currentTimeMillis()
}
