/*
 * Accepts a BitmapCallback and does nothing with it.
 */
package unnamed;

public final class NoOpHandler {
  public static void handle(BitmapCallback callback) {
    // No-op.
  }
}
