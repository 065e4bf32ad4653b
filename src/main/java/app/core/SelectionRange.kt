package app.core

/**
 * A selection from [start] to [end]; [crossed] when the start lies after the end.
 */
data class SelectionRange(val start: Anchor, val end: Anchor, val crossed: Boolean) {
    /**
     * As a data class, anchors with equal offsets are equal.
     */
    data class Anchor(val offset: Int)
}
