// Stands in for Kotlin's one-argument function type under the name that app.wiring.WidthReporter and
// app.premium.InitTotoConfigCapped import.
package functions;

public interface Callback<P, R> {
    R invoke(P p);
}
