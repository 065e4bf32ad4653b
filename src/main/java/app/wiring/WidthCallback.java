package app.wiring;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the width that a WidthReporter reads.
 */
public interface WidthCallback extends Function1<Integer, Unit> {
}
