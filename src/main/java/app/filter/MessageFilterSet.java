package app.filter;

import java.util.HashSet;
import java.util.Set;

public final class MessageFilterSet {

    /** The filters contained in this set. */
    public final Set<MessageFilter> filters;

    /**
     * Keeps the given set itself, so later changes to it show here.
     */
    public MessageFilterSet(HashSet filters) {
        this.filters = filters;
    }

}
