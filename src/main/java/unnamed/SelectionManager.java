package unnamed;

import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;

/**
 * The chat's multi-select bar: while messages are being picked, a bar under the list offers to
 * forward them (the callback gets true) or to stop picking (false).
 */
public class SelectionManager {

    public interface Callback {
        void onSelectionDone(boolean ok);
    }

    public final FbActivity activity;
    public Callback callback;

    public SelectionManager(FbActivity activity) {
        this.activity = activity;
    }

    public void startSelection(Callback callback) {
        this.callback = callback;
        View container = activity.findViewById(R.id.forward_container);
        if (container == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        View input = activity.findViewById(R.id.chat_input);
        if (input != null) {
            input.setVisibility(View.GONE);
        }
        activity.findViewById(R.id.forward).setOnClickListener(v -> finish(true));
        activity.findViewById(R.id.forward_cancel).setOnClickListener(v -> finish(false));
    }

    /** Hides the bar without telling the callback, as the back key does. */
    public void cancelSelection() {
        callback = null;
        View container = activity.findViewById(R.id.forward_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        View input = activity.findViewById(R.id.chat_input);
        if (input != null) {
            input.setVisibility(View.VISIBLE);
        }
    }

    public final void finish(boolean ok) {
        Callback current = callback;
        cancelSelection();
        if (current != null) {
            current.onSelectionDone(ok);
        }
    }
}
