/*
 * Shows the message as a short toast in the given context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class UiUtil {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
