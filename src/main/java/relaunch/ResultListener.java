/*
 * Single-method callback that receives a RelaunchResult.
 */
package relaunch;

public interface ResultListener {
  void onResult(RelaunchResult result);
}
