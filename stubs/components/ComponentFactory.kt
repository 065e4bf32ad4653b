// Stand-in for Firebase's component factory (components.ComponentFactory), outside code that can't be had.
package components

interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}
