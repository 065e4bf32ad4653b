// Stands in for Compose's own reach from a pointer event to the platform event behind it
// (PointerEvent.internalPointerEvent's motionEvent), which the ui library keeps internal.
package interop;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.PointerEvent;

public final class MotionEvents {
    private MotionEvents() {
    }

    public static MotionEvent of(PointerEvent event) {
        return event.getMotionEvent$ui_release();
    }
}
