// Stand-in for Compose UI graphics' obfuscated Color (i1.y_2).
package i1

typealias y_2 = androidx.compose.ui.graphics.Color
