/*
 * Maps an imeAction code to a display name: -1 through 7 each have one, and any other code gives
 * "Invalid".
 */
package text.input

/** Names of the keyboard's actions (ImeOptions.imeAction). */
object u_2 {
    @JvmStatic
    fun a(imeAction: Int): String = when (imeAction) {
        -1 -> "Unspecified"
        0 -> "None"
        1 -> "Default"
        2 -> "Go"
        3 -> "Search"
        4 -> "Send"
        5 -> "Previous"
        6 -> "Next"
        7 -> "Done"
        else -> "Invalid"
    }
}
