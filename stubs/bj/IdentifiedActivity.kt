// Stand-in for an outside SDK's interface of activities that carry an identifier.
package bj

interface IdentifiedActivity {
    fun identifier(): Int
}
