package unnamed;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

/**
 * Told how an action sent to a cast device went: onSuccess when the device accepted it, then
 * onReceived with what it answered (a position, a volume), or onFailure. Each step does nothing
 * unless overridden.
 */
public interface ControlCallback {

    default void onSuccess(@Nullable ActionInvocation invocation) {
    }

    default void onReceived(@Nullable ActionInvocation invocation, @Nullable Object result) {
    }

    default void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
    }
}
