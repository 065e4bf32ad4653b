/*
 * Declares one operation that loads a source and returns it as a Swipe.
 */
package app.core2;

import app.swipe.Swipe;

public interface OfferSource {
    Swipe loadSource();
}
