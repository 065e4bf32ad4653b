// Stand-in for a list-joining helper of Compose's accessibility code (util.ListJoiner), a library internal.
package util

object ListJoiner {
    @JvmStatic
    fun join(list: List<*>, separator: String): String = list.joinToString(separator)
}
