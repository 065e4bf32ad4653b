package text.input

/** Checks one value of a setting before it is taken. */
interface ValueValidator<T> {
    /**
     * Returns true when [value] may be taken as the setting's value.
     */
    fun isValidValue(value: T): Boolean
}
