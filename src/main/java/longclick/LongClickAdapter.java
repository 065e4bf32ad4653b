package longclick;

import android.view.View;

import callback.ThreadBindingFactory;

public final class LongClickAdapter implements View.OnLongClickListener {

    public final ThreadBindingFactory listener;

    public LongClickAdapter(ThreadBindingFactory listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        // A null listener is skipped, but the long press is still reported as handled.
        if (listener != null) {
            listener.invoke();
        }
        return true;
    }
}
