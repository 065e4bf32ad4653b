// Stand-in for Compose text's internal platform-locale interface.
package m2

import androidx.compose.ui.text.intl.LocaleList

interface LocaleDelegate {
    fun current(): LocaleList
}
