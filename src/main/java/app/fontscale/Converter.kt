package app.fontscale

/** Converts text sizes between sp and dp, for one font scale. */
interface Converter {
    /**
     * Both directions use the one font scale the converter was made for; a different scale needs a
     * different converter.
     */
    fun dpToSp(dp: Float): Float

    fun spToDp(sp: Float): Float
}
