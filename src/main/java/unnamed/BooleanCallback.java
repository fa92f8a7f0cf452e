/*
 * Receives the new boolean status each time something is toggled.
 */
package unnamed;

public interface BooleanCallback {
  void onToggle(boolean status);
}
