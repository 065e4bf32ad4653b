// Stands in for the premium library's logger (and an unknown SDK's, named only as a field type by
// app.wiring.DependencyHolder): it writes to Android's log under its tag.
package logging;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT = new Logger("TeldeZa");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    public void a(String message) {
        log(message);
    }

    public void error(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
