// Stand-in for an obfuscated SQLite query of a database library (c5.e_2): the query's own callback.
package c5

fun interface e_2 {
    fun a()
}
