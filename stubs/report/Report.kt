// Stand-in for the crash reporter's report (Firebase Crashlytics, outside code): the charset of its text.
package report

object Report {
    @JvmField
    val CHARSET = Charsets.UTF_8
}
