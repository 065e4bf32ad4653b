/*
 * InitializationStatus whose adapter status map is always empty; every call returns a new
 * LinkedHashMap.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmptyInitializationStatus implements InitializationStatus {
    @Override
    public Map getAdapterStatusMap() {
        return new LinkedHashMap();
    }
}
