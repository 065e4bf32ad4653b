/*
 * Binds a search result row to its date, image, snippet and title views. bind looks them up in
 * that order; the first one not found ends the lookup with an exception naming its resource,
 * otherwise the binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.CoreUtils;
import com.simplemobiletools.smsmessenger.R;
import androidx.viewbinding.ViewBinding;

public final class SearchResultBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView dateView;

  public final ImageView imageView;

  public final TextView snippetView;

  public final TextView titleView;

  public SearchResultBinding(RelativeLayout rootView, TextView dateView,
      ImageView imageView, TextView snippetView, TextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.snippetView = snippetView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SearchResultBinding bind(View rootView) {
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so a break reports the right view.
      id = R.id.search_result_date;
      TextView dateView = (TextView) CoreUtils.findViewByIdInChildren(R.id.search_result_date, rootView);
      if (dateView == null) {
        break missingId;
      }

      // The cast comes after the date lookup, so a missing date view is reported even when the
      // root is not a RelativeLayout; otherwise a wrong root type throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.search_result_image;
      ImageView imageView = (ImageView) CoreUtils.findViewByIdInChildren(R.id.search_result_image, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.search_result_snippet;
      TextView snippetView = (TextView) CoreUtils.findViewByIdInChildren(R.id.search_result_snippet, rootView);
      if (snippetView == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView titleView = (TextView) CoreUtils.findViewByIdInChildren(R.id.search_result_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new SearchResultBinding(rootLayout, dateView, imageView, snippetView,
          titleView);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
