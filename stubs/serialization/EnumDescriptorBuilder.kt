// Stand-in for kotlinx.serialization's internal descriptor of an enum's elements, built element by element.
package serialization

class EnumDescriptorBuilder(val serialName: String, elementsCount: Int) {
    val names = ArrayList<String>(elementsCount)
    val optional = BooleanArray(elementsCount)
    val elementAnnotations = arrayOfNulls<MutableList<Annotation>>(elementsCount)

    /** The index of the element added last. */
    val currentIndex: Int
        get() = names.size - 1

    fun addElement(name: String, isOptional: Boolean) {
        names += name
        optional[currentIndex] = isOptional
    }
}
