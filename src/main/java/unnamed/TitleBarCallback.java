/*
 * Both hooks do nothing: onEvent ignores the event and shouldIntercept always returns false.
 */
package unnamed;

import com.vallenix.android.app.ui.titlebar.TitleBar;

public final class TitleBarCallback {
  public static void onEvent(final TitleBar.Callback event) {
  }

  public static boolean shouldIntercept(final TitleBar.Callback event) {
    return false;
  }
}
