package jd

/** A file or folder, by its path [c]. */
class c(val c: String?)
