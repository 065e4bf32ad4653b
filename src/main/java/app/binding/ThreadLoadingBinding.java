/*
 * Binds a LinearLayout root to its circular progress indicator. bind returns the binding when the
 * indicator is found among the root's children and otherwise throws a NullPointerException naming
 * the missing resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.common.CoreUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.simplemobiletools.smsmessenger.R;
import androidx.viewbinding.ViewBinding;

public final class ThreadLoadingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircularProgressIndicator progressIndicator;

  public ThreadLoadingBinding(LinearLayout rootView,
      CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ThreadLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the block can name the missing view.
      id = R.id.thread_loading;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) CoreUtils.findViewByIdInChildren(R.id.thread_loading, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ThreadLoadingBinding((LinearLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
