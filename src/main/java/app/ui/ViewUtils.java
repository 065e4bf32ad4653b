package app.ui;

import android.view.View;

/**
 * Helpers on views.
 */
public final class ViewUtils {

    /** Nested scrolling of a view with its nested-scrolling parents. */
    public static final class NestedScroll {

        public static void setNestedScrollingEnabled(View view, boolean enabled) {
            view.setNestedScrollingEnabled(enabled);
        }

        public static boolean startNestedScroll(View view, int axes) {
            return view.startNestedScroll(axes);
        }

        public static void stopNestedScroll(View view) {
            view.stopNestedScroll();
        }
    }
}
