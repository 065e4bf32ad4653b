// Stand-in for a segment of kotlinx.coroutines' concurrent linked list (segments.Segment), a library internal.
package segments

interface Segment
