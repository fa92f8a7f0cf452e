package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity behind a context or a view.
 */
public class ContextUtils2 {

    /**
     * Unwraps ContextWrappers (as dialogs' and themed contexts are) down to the activity; null
     * when the context belongs to none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static Activity findActivity(View view) {
        return getActivity(view);
    }

    public static Activity findActivity(Dialog dialog) {
        return getActivity(dialog.getContext());
    }

    public static Activity activityOf(View view) {
        return getActivity(view);
    }

    public static Context getContext(View view) {
        return view.getContext();
    }
}
