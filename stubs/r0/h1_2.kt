// Stand-in for Compose runtime's obfuscated MutableLongState (r0.h1_2).
package r0

typealias h1_2 = androidx.compose.runtime.MutableLongState
