// Stand-in for the range type of the library code copied into SmsUtils (ranges.Range): end is exclusive.
package ranges

class Range<T>(val start: T, val end: T)
