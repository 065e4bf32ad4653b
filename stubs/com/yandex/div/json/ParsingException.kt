// Stand-in for the DivKit JSON parser's exception (com.yandex.div.json.ParsingException), outside code that can't
// be had: the error with its kind.
package com.yandex.div.json

import parsing.ParsingErrorType

class ParsingException(val reason: ParsingErrorType, message: String) : RuntimeException(message)
