/*
 * Wraps a value in a WeakReference; a null initial value leaves referent null.
 */
package app.swipe;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder<T> {
    public WeakReference<T> referent;

    public WeakReferenceHolder(T initialValue) {
        referent = (initialValue != null) ? new WeakReference<T>(initialValue) : null;
    }
}
