// Stand-in for the expression library's value types (DivKit, outside code), named as its messages name them.
package evaluable

enum class ValueType(val typeName: String) {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DICT("Dict"),
    ARRAY("Array"),
}
