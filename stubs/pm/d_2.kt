// Stand-in for an HTTP client library's callback (pm.d_2, obfuscated outside code): b is told that a call failed.
package pm

interface d_2 {
    fun b(call: Any?, error: Throwable)
}
