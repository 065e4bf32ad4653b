/*
 * Creates a Handler on the main thread's Looper when constructed, without storing it.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public MainHandler() {
        new Handler(Looper.getMainLooper());
    }
}
