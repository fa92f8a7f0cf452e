package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * A {@link ClickableSpan} that, when clicked, performs an action on its handler
 * with the span id passed in the arguments.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    /**
     * Id of this span. onClick passes it to the handler in the args bundle.
     */
    public final int actionId;
    public final ReviewActionListener actionHandler;
    public final int action;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public AccessibilityClickableSpan(int actionId, ReviewActionListener actionHandler, int action) {
        this.actionId = actionId;
        this.actionHandler = actionHandler;
        this.action = action;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A new Bundle is built on every click, so the handler gets the id under
        // "ACCESSIBILITY_CLICKABLE_SPAN_ID" and may keep it.
        final Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", actionId);
        actionHandler.onAction(action, args);
    }
}
