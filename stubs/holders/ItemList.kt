// Stand-in for a list library's item list (outside code; possibly DivKit's gallery): Holder is one item's view
// holder.
package holders

class ItemList {
    open class Holder
}
