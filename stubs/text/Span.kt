// Stand-in for Compose text's paragraph info: its character offsets, line indexes and vertical bounds.
package text

class Span(
    val startOffset: Int,
    val endOffset: Int,
    val startIndex: Int,
    val endIndex: Int,
    val top: Float,
    val bottom: Float,
)
