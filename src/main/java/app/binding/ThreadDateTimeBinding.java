/*
 * Binds a RelativeLayout row to its date-time text, SIM icon and SIM number views. bind finds them
 * in that order and returns the binding, or throws for the first one missing, naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.CoreUtils;
import com.simplemobiletools.smsmessenger.R;
import androidx.viewbinding.ViewBinding;

public final class ThreadDateTimeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView dateTimeView;

  public final ImageView simIconView;

  public final TextView simNumberView;

  public ThreadDateTimeBinding(RelativeLayout rootView, TextView dateTimeView,
      ImageView simIconView, TextView simNumberView) {
    this.rootView = rootView;
    this.dateTimeView = dateTimeView;
    this.simIconView = simIconView;
    this.simNumberView = simNumberView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ThreadDateTimeBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name exactly the view that was
      // absent.
      id = R.id.thread_date_time;
      TextView dateTimeView = (TextView) CoreUtils.findViewByIdInChildren(R.id.thread_date_time, rootView);
      if (dateTimeView == null) {
        break missingId;
      }

      // Cast only after the date-time view is found; if the root is not a RelativeLayout the cast
      // throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.thread_sim_icon;
      ImageView simIconView = (ImageView) CoreUtils.findViewByIdInChildren(R.id.thread_sim_icon, rootView);
      if (simIconView == null) {
        break missingId;
      }

      id = R.id.thread_sim_number;
      TextView simNumberView = (TextView) CoreUtils.findViewByIdInChildren(R.id.thread_sim_number, rootView);
      if (simNumberView == null) {
        break missingId;
      }

      return new ThreadDateTimeBinding(rootLayout, dateTimeView, simIconView,
          simNumberView);
    }
    // Resolves the failed ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
