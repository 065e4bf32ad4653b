// Stand-in for the premium library's analytics (bj.y_2): the analytics service can't be had, so it keeps the user
// properties it is given.
package bj

object y_2 {
    val userProperties = mutableMapOf<String, String>()

    @JvmStatic
    fun b(name: String, value: String) {
        userProperties[name] = value
    }
}
