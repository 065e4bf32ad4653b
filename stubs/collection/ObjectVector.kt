// Stand-in for Compose's growable vector (collection.ObjectVector; the runtime's own constructor is internal).
package collection

class ObjectVector<T>(@JvmField var content: Array<T?>)
