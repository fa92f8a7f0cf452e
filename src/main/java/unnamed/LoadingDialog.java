/*
 * The message is kept in a field as well as in the view, because the view only exists once
 * onCreate has set the layout. A message given to the constructor, or set before the dialog is
 * shown, is stored and applied at that point.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * The modal progress dialog: a spinner and an optional message, not closed by a touch outside.
 */
public class LoadingDialog extends BaseDialog {

    public CharSequence message;

    public LoadingDialog(Context context, DialogManager dialogManager) {
        // The message stays null, so the text view starts out hidden.
        super(context, dialogManager, null);
    }

    public LoadingDialog(Context context, DialogManager dialogManager, CharSequence message, Callback callback) {
        super(context, dialogManager, callback);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        // Before onCreate the layout is not set and no view is found, so only the field is
        // updated.
        TextView messageView = findViewById(R.id.message_view);
        if (messageView != null) {
            messageView.setText(message);
            // A null or empty message hides the text, leaving the spinner alone.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
