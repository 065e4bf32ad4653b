// Stand-in for kotlinx.serialization's internal enum serializer: the enum's values and their descriptor.
package serialization

class EnumDescriptor<T : Enum<T>>(val serialName: String, val values: Array<T>, val descriptor: EnumDescriptorBuilder)
