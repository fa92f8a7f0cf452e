package unnamed;

import android.app.Notification;

import androidx.annotation.RestrictTo;

/**
 * Gives access to an implementation's Notification.Builder; restricted to its library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface NotificationBuilderProvider {
    Notification.Builder getBuilder();
}
