// Stand-in for the class reference of kotlinx.serialization's copied error helper (types.ClassRef).
package types

interface ClassRef {
    val simpleName: String?
}
