package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The line between the rows of the notification list.
 */
public class NotificationItemDecoration extends DividerDecoration {

    public NotificationItemDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
