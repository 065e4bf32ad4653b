/*
 * Base type for receivers that are handed one AdResult per call.
 */
package app.ads;

public abstract class AdCallback {
    public abstract void onResult(AdResult result);
}
