/*
 * Holds the attachment picker's views, passed in already found, and does no lookup or inflation of
 * its own. There are eight choices, each a clickable LinearLayout with an icon and a text. The
 * ConstraintLayout rootView is what getRoot returns to the thread input binding that holds this
 * picker.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The attachment picker under the thread's input: each choice is a clickable row with its icon and text. */
class AttachmentPickerBinding(
    val choosePhoto: LinearLayout,
    val choosePhotoIcon: ImageView,
    val choosePhotoText: TextView,
    val chooseVideo: LinearLayout,
    val chooseVideoIcon: ImageView,
    val chooseVideoText: TextView,
    val pickContact: LinearLayout,
    val pickContactIcon: ImageView,
    val pickContactText: TextView,
    val pickFile: LinearLayout,
    val pickFileIcon: ImageView,
    val pickFileText: TextView,
    val recordAudio: LinearLayout,
    val recordAudioIcon: ImageView,
    val recordAudioText: TextView,
    val recordVideo: LinearLayout,
    val recordVideoIcon: ImageView,
    val recordVideoText: TextView,
    val scheduleMessage: LinearLayout,
    val scheduleMessageIcon: ImageView,
    val scheduleMessageText: TextView,
    val takePhoto: LinearLayout,
    val takePhotoIcon: ImageView,
    val takePhotoText: TextView,
    val rootView: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
