/*
 * Callback contract: the implementer receives a Callback that expects a Boolean result.
 */
package unnamed;

public interface BooleanCallback2 {
  void onResult(Callback<Boolean> callback);
}
