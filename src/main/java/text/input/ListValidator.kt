package text.input

/** Checks a list value of a setting before it is taken. */
interface ListValidator<T> {
    /**
     * Returns true when the whole [list] may be taken as the setting's value.
     */
    fun isValid(list: List<T>): Boolean
}
