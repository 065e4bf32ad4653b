package app.ads;

import dispatch.Dispatcher;

/**
 * Holds two dispatchers. Which work goes to which is decided by the caller.
 */
public final class CoroutineDispatcherPair {

    public final Dispatcher primaryDispatcher;

    public final Dispatcher secondaryDispatcher;

    public CoroutineDispatcherPair(Dispatcher primaryDispatcher, Dispatcher secondaryDispatcher) {
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
    }
}
