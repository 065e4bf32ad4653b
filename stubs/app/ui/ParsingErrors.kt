// Stand-in for DivKit's parsing-error logging (outside code): a Logger is told of each error met while parsing.
package app.ui

import com.yandex.div.json.ParsingException

interface ParsingErrors {
    interface Logger {
        fun onParsingError(e: ParsingException)
    }
}
