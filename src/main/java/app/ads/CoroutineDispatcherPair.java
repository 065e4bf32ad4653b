/*
 * Immutable holder that pairs two coroutine dispatchers, each assigned once in the constructor; it
 * does no work beyond exposing them as public final fields.
 */
package app.ads;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherPair {

    public final CoroutineDispatcher primaryDispatcher;

    public final CoroutineDispatcher secondaryDispatcher;

    public CoroutineDispatcherPair(CoroutineDispatcher primaryDispatcher, CoroutineDispatcher secondaryDispatcher) {
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
    }
}
