// Stand-in for an outside library's event source (support.EventSource): Listener has no members called.
package support

class EventSource {
    interface Listener
}
