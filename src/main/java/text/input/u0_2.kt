package text.input

/** A marker type of the merged callbacks of t0_2; its members are those of the other types t0_2 implements. */
interface u0_2
