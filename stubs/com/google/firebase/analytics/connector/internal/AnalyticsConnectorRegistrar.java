// Stand-in for Firebase's analytics connector registrar, outside code that can't be had: there is no analytics
// here, so its factory makes no connector.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        // Null here; Firebase's own factory returns a connector.
        return null;
    }
}
