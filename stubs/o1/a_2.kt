// Stand-in for Compose UI's obfuscated HapticFeedback (o1.a_2).
package o1

typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
