/*
 * Gives a static fallback for a notification's subtext that reads neither argument and always
 * returns null, meaning no subtext.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** Provides default implementations for some methods of {@link PlayerNotificationManager.MediaDescriptionAdapter}. */
public final class NotificationAdapterDefaults {

  @Nullable
  public static CharSequence getCurrentSubText(PlayerNotificationManager.MediaDescriptionAdapter adapter,
      Player player) {
    return null;
  }

}
