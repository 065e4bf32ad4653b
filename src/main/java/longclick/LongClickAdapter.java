/*
 * Wraps an optional no-argument callback as a long-click listener. It returns true, marking the
 * event consumed even when no callback was given.
 */
package longclick;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LongClickAdapter implements View.OnLongClickListener {

    public final Function0 listener;

    public LongClickAdapter(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.invoke();
        }
        return true;
    }
}
