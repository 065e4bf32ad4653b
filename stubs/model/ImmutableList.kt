// Stand-in for the crash reporter's immutable list (Firebase, outside code): a read-only copy of a list.
package model

class ImmutableList<E>(list: List<E>) : List<E> by ArrayList(list)
