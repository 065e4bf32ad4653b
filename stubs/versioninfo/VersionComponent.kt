// Stand-in for Firebase's library-version component (outside code); Extractor reads a version from a Context.
package versioninfo

import android.content.Context

object VersionComponent {
    interface Extractor {
        fun extract(context: Context): String
    }
}
