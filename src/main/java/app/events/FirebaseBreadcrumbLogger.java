/*
 * Turns analytics events into breadcrumb strings. onEvent serializes the event name and its Bundle
 * parameters to JSON, prefixes the text with "$A$:" and passes it to the registered sink. Until
 * registerBreadcrumbSink supplies a sink, events are dropped.
 */
package app.events;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.CoreUtils;

import breadcrumbs.BreadcrumbSink;
import breadcrumbs.BreadcrumbSource;

public final class FirebaseBreadcrumbLogger implements EventListener, BreadcrumbSource {

    public BreadcrumbSink sink;

    /**
     * Example: event "tap" with a Bundle holding id=5 yields an object with name "tap" and
     * parameters holding id 5; a key whose value is null is left out by JSONObject.put.
     */
    public static String eventToJson(Bundle bundle, String event) throws JSONException {
        JSONObject rootObject = new JSONObject();
        JSONObject paramsObject = new JSONObject();
        for (String key : bundle.keySet()) {
            paramsObject.put(key, bundle.get(key));
        }

        rootObject.put("name", event);
        rootObject.put("parameters", paramsObject);
        return rootObject.toString();
    }

    @Override
    public final void onEvent(Bundle bundle, String event) {
        if (sink != null) {
            try {
                sink.handleBreadcrumb("$A$:" + eventToJson(bundle, event));
            } catch (JSONException e) {
                CoreUtils.firstLogger.logWarning("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void registerBreadcrumbSink(BreadcrumbSink sink) {
        this.sink = sink;
        CoreUtils.firstLogger.logDebug("Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
}
