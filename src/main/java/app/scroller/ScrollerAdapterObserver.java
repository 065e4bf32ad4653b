/*
 * Listens to the list adapter and, on a full change or a removal, resets the scroller's cached
 * contentHeight to 0 and previousPosition to -1.
 */
package app.scroller;

import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

/**
 * Inserts, moves and range changes are not overridden, so they leave those cached values as they
 * are.
 */
public final class ScrollerAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerViewFastScroller scroller;

    public ScrollerAdapterObserver(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        scroller.contentHeight = 0;
        scroller.previousPosition = -1;
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        scroller.contentHeight = 0;
        scroller.previousPosition = -1;
    }
}
