/*
 * Holds the keyboard settings for one text input session as six read-only values, and compares and
 * hashes them by value. equals and hashCode read the same six fields, so instances with equal
 * fields behave as one map or set key. toString prints the three integer codes through helper
 * functions before printing, and Default supplies one fixed starting set.
 */
package text.input

import androidx.compose.ui.text.input.PlatformImeOptions
import app.cache.SmsUtils

class ImeOptions(
    val singleLine: Boolean,
              val capitalization: Int,
              val autoCorrect: Boolean,
              val keyboardType: Int,
              val imeAction: Int,
              val platformImeOptions: PlatformImeOptions?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (platformImeOptions != other.platformImeOptions) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field; a null
        // platformImeOptions adds 0, matching equals, which treats two nulls as equal.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        result = 31 * result + (platformImeOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, capitalization=${com.google.android.play.core.appupdate.d_2.L(capitalization)}, " +
                "autoCorrect=$autoCorrect, keyboardType=${SmsUtils.inputTypeName(keyboardType)}, " +
                "imeAction=${u_2.a(imeAction)}, platformImeOptions=$platformImeOptions)"
    }

    companion object {
        @JvmField
        val Default = ImeOptions(
            singleLine = false,
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1,
            platformImeOptions = null
        )
    }
}
