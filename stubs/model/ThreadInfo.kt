// Stand-in for the crash reporter's thread record (Firebase, outside code): its name, importance and frames.
package model

class ThreadInfo(val name: String?, val importance: Int, val frames: ImmutableList<Any>?) {
    class Builder {
        var name: String? = null
        var importance = 0
        var frames: ImmutableList<Any>? = null

        fun build() = ThreadInfo(name, importance, frames)
    }
}
