/*
 * Bundles seven collaborators passed to its constructor into public final fields so they can be
 * handed around as one object; it adds no logic, and the MapPair filter is held by reference, so
 * changes to its maps are seen through this holder.
 */
package app.wiring;

import core.Settings;
import core.State;

import data.Store;

public final class DependencyHolder {

    public final Store store;

    public final Settings settings;

    public final inject.Provider<State> stateProvider;

    public final events.EventBus eventBus;

    public final data.DataSource dataSource;

    public final MapPair filter;

    public final logging.Logger logger;

    public DependencyHolder(Store store, Settings settings, inject.Provider<State> stateProvider,
                            events.EventBus eventBus, data.DataSource dataSource, MapPair filter, logging.Logger logger) {
        this.store = store;
        this.settings = settings;
        this.stateProvider = stateProvider;
        this.eventBus = eventBus;
        this.dataSource = dataSource;
        this.filter = filter;
        this.logger = logger;
    }

}
