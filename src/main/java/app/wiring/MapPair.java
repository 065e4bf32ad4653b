/*
 * Two insertion-ordered raw maps, created empty with each instance and never reassigned.
 */
package app.wiring;

import java.util.LinkedHashMap;

public final class MapPair {
    public final LinkedHashMap entriesByKey = new LinkedHashMap<>();
    public final LinkedHashMap entriesById = new LinkedHashMap<>();
}
