// Stand-in for the DivKit JSON parser's error kinds (parsing.ParsingErrorType), outside code that can't be had.
package parsing

enum class ParsingErrorType { MISSING_VARIABLE, INVALID_VALUE, TYPE_MISMATCH }
