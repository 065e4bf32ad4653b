/*
 * Touch listener that hands every event to RecyclerViewFastScroller.handleTouch for its scroller;
 * the boolean it returns tells Android whether the event was consumed.
 */
package app.scroller;

import android.view.MotionEvent;
import android.view.View;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class ScrollerTouchListener implements View.OnTouchListener {

    public final RecyclerViewFastScroller scroller;

    public ScrollerTouchListener(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return RecyclerViewFastScroller.handleTouch(scroller, event);
    }
}
