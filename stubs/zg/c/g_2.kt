// Stand-in for an outside library's list source (zg.c.g_2).
package zg.c

interface g_2 {
    fun a(): List<*>
}
