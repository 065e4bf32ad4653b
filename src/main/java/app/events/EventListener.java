/*
 * Callback receiving an event name with its parameters in a Bundle; FirebaseBreadcrumbLogger
 * implements it.
 */
package app.events;

import android.os.Bundle;

public interface EventListener {

    void onEvent(Bundle bundle, String event);
}
