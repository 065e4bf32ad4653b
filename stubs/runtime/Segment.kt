// Stand-in for an anchor of the Compose runtime's slot table (runtime.Segment): its location, negative when counted
// from the end of the gap.
package runtime

class Segment(var location: Int)
