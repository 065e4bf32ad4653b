package app.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Watches the touch events of a view and starts a horizontal nested scroll on it once a drag
 * turns out to be mainly horizontal.
 */
public final class HorizontalSwipeHandler {

    /** Whether we consider the current swipe gesture to be horizontal. */
    public boolean isDragging;

    /** The initial horizontal touch position indicating the start of a potential swipe. */
    public float startX;

    /** The initial vertical touch position of the current gesture. */
    public float startY;

    /** The view for which to handle touch gestures. */
    public final View view;

    /** The horizontal distance a drag must cover before it counts as a horizontal swipe. */
    public final float touchSlop;

    public HorizontalSwipeHandler(View view, float touchSlop) {
        this.view = view;
        // Nested scrolling is enabled up front; otherwise the start calls made during a drag would
        // have no effect on this view.
        ViewCompat.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    /**
     * Forwards responsibility for the given [ev] to this swipe gesture handler.
     */
    public final void onTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN does not reset isDragging. That reset depends on the previous
                // gesture ending in UP or CANCEL.
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(ev.getX() - startX);
                float dY = Math.abs(ev.getY() - startY);
                // Distances are measured from the down point, so each move rechecks the whole
                // drag. With slop 8, a move of dX 10, dY 12 does not start a drag, but a later
                // move of dX 20, dY 12 does. Once dragging, no further start is sent.
                if (!isDragging && dX >= touchSlop) {
                    // Pay attention to horizontal drags only
                    if (dX > dY) {
                        isDragging = true;
                        ViewCompat.startNestedScroll(view, View.SCROLL_AXIS_HORIZONTAL);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up, so the nested scroll is stopped even for an aborted
            // gesture. The stop call also runs when no drag ever started.
            case MotionEvent.ACTION_UP:
                isDragging = false;
                ViewCompat.stopNestedScroll(view);
                break;
        }
    }
}
