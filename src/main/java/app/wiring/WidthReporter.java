/*
 * Runnable that, each time it runs, reads measuredView's current width and hands it, boxed as an
 * Integer, to the callback.
 */
package app.wiring;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

/**
 * Passes the current width of a view to a callback.
 */
public final class WidthReporter implements Runnable {
    public final View pager;
    public final Function1 callback;
    public final View measuredView;

    public WidthReporter(ViewPager2 pager, WidthCallback callback, ViewPager2 measuredView) {
        this.pager = pager;
        this.callback = callback;
        this.measuredView = measuredView;
    }

    @Override
    public final void run() {
        // getWidth returns 0 for a view that has not been laid out yet, so the callback can
        // receive 0.
        Integer width = measuredView.getWidth();
        callback.invoke(width);
    }
}
