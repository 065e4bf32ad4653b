package com.simplemobiletools.smsmessenger.models

import android.net.Uri

/** A file sent with a message. */
data class Attachment(val uri: Uri, val mimetype: String)
