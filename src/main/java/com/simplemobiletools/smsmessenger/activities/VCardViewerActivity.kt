/*
 * Reads the vCard file named in the intent on a plain background thread, and passes the parsed
 * cards to i0_2 on the UI thread.
 */
package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.net.Uri
import android.os.Bundle
import app.binding.ActivityVcardViewerBinding
import app.vcard.readVCards
import com.applovin.exoplayer2.b.i0_2

/** Lists the contacts of the vCard file whose URI the intent carries in [EXTRA_VCARD_URI]. */
class VCardViewerActivity : BaseActivity() {
    lateinit var binding: ActivityVcardViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVcardViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra the activity keeps its empty layout, and nothing is read.
        val uri = Uri.parse(intent.getStringExtra(EXTRA_VCARD_URI) ?: return)
        Thread {
            // Reading the file stays off the main thread.
            val cards = readVCards(this, uri)
            runOnUiThread(i0_2(2, this, cards))
        }.start()
    }

    companion object {
        const val EXTRA_VCARD_URI = "vcard_uri"
    }
}
