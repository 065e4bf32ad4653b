package app.core

/**
 * The order of a selection's handles.
 */
enum class CrossState {
    CROSSED,
    NOT_CROSSED,
    /**
     * The handles sit on the same offset, so neither order applies.
     */
    COLLAPSED
}
