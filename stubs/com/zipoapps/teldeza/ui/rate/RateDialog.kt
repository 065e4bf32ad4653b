// Stand-in for the premium library's rate dialog (outside code that can't be had): it asks for a rating and,
// on "Rate", opens the app's page in the store.
package com.zipoapps.teldeza.ui.rate

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zipoapps.teldeza.d_2

class RateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("Do you enjoy the app? Rate it in the store.")
            .setPositiveButton("Rate") { _, _ ->
                d_2.a()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            }
            .setNegativeButton("Later", null)
            .create()

    companion object {
        /** Shows the dialog on [fragmentManager]; [source] says which screen asked. */
        @JvmStatic
        fun f(fragmentManager: FragmentManager, theme: Int, source: String, onComplete: Any?) {
            RateDialog().show(fragmentManager, source)
        }
    }
}
