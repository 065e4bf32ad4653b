package app.wiring;

import functions.Callback;

import kotlin.Unit;

/**
 * Receives the width that a WidthReporter reads.
 */
public interface WidthCallback extends Callback<Integer, Unit> {
}
