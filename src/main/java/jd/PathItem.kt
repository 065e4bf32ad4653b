package jd

/** A file or folder, by its [path]. */
class PathItem(val path: String?)
