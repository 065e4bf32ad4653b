/*
 * Runnable that hides the fast scroller's popup text through animateVisibility with false, so the
 * hiding can be scheduled instead of done inline.
 */
package app.scroller;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class PopupHider implements Runnable {

    public final RecyclerViewFastScroller scroller;

    public PopupHider(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        RecyclerViewFastScroller.animateVisibility(scroller.getPopupTextView(), false);
    }
}
