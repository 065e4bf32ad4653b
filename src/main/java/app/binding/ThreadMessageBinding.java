/*
 * Binds a message layout to its attachments holder, body text, play outline, sender photo and
 * wrapper. bind looks the five children up in that order, returns the binding when all are found
 * and otherwise throws a NullPointerException naming the first missing resource. The
 * ConstraintLayout root itself serves as contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.CoreUtils;
import com.simplemobiletools.smsmessenger.R;
import androidx.viewbinding.ViewBinding;

public final class ThreadMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout attachmentsHolder;

  public final AppCompatTextView body;

  public final ConstraintLayout contentLayout;

  public final ImageView playOutline;

  public final ImageView senderPhoto;

  public final RelativeLayout wrapper;

  public ThreadMessageBinding(ConstraintLayout rootView,
      LinearLayout attachmentsHolder, AppCompatTextView body,
      ConstraintLayout contentLayout, ImageView playOutline,
      ImageView senderPhoto, RelativeLayout wrapper) {
    this.rootView = rootView;
    this.attachmentsHolder = attachmentsHolder;
    this.body = body;
    this.contentLayout = contentLayout;
    this.playOutline = playOutline;
    this.senderPhoto = senderPhoto;
    this.wrapper = wrapper;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ThreadMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so after a break id names the view that failed.
      id = R.id.thread_message_attachments_holder;
      LinearLayout attachmentsHolder = (LinearLayout) CoreUtils.findViewByIdInChildren(R.id.thread_message_attachments_holder, rootView);
      if (attachmentsHolder == null) {
        break missingId;
      }

      id = R.id.thread_message_body;
      AppCompatTextView body = (AppCompatTextView) CoreUtils.findViewByIdInChildren(R.id.thread_message_body, rootView);
      if (body == null) {
        break missingId;
      }

      // The root is cast only after the attachments holder and body are found, so a missing one of
      // those is reported even if the root is not a ConstraintLayout; past this point a wrong root
      // type throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.thread_message_play_outline;
      ImageView playOutline = (ImageView) CoreUtils.findViewByIdInChildren(R.id.thread_message_play_outline, rootView);
      if (playOutline == null) {
        break missingId;
      }

      id = R.id.thread_message_sender_photo;
      ImageView senderPhoto = (ImageView) CoreUtils.findViewByIdInChildren(R.id.thread_message_sender_photo, rootView);
      if (senderPhoto == null) {
        break missingId;
      }

      id = R.id.thread_message_wrapper;
      RelativeLayout wrapper = (RelativeLayout) CoreUtils.findViewByIdInChildren(R.id.thread_message_wrapper, rootView);
      if (wrapper == null) {
        break missingId;
      }

      // contentLayout is the root, so it is passed both as rootView and as contentLayout; the two
      // fields refer to the same view.
      return new ThreadMessageBinding(contentLayout, attachmentsHolder, body,
          contentLayout, playOutline, senderPhoto, wrapper);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
