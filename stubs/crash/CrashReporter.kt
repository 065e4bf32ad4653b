// Stand-in for the crash reporter (crash.CrashReporter, Firebase Crashlytics' place): no Firebase project can be
// had here, so it keeps the recorded exceptions.
package crash

class CrashReporter {
    val recorded = mutableListOf<Throwable>()

    /**
     * Unlike Crashlytics, which uploads the exception as a non-fatal report, this only keeps it in
     * memory.
     */
    fun recordException(throwable: Throwable) {
        recorded += throwable
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
