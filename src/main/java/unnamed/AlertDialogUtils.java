/*
 * Builds and shows modal alert dialogs with optional positive and negative buttons.
 * createAlertBuilder attaches each button only when both its text and its listener are present.
 * showAlertDialog reuses that builder, sets the title and message, blocks cancelling by an outside
 * tap or the back key, then shows the dialog and returns it even if showing failed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

public class AlertDialogUtils {

    /**
     * Returns a builder that has not been shown; when a side has empty text or a null listener,
     * that side gets no button, so with both missing the dialog has no buttons at all.
     */
    public static AlertDialog.Builder createAlertBuilder(Context context,
                                                         String title,
                                                         String cancelContent,
                                                         DialogInterface.OnClickListener cancelClickListener,
                                                         String confirmContent,
                                                         DialogInterface.OnClickListener confirmClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 文案为空或没有监听时不添加按钮
        if (TextUtils.isEmpty(confirmContent) || confirmClickListener == null) {
        } else {
            builder.setPositiveButton(confirmContent, confirmClickListener);
        }

        if (TextUtils.isEmpty(cancelContent) || cancelClickListener == null) {
        } else {
            builder.setNegativeButton(cancelContent, cancelClickListener);
        }
        return builder;
    }

    public static Dialog showAlertDialog(Context context,
                                         String title,
                                         String message,
                                         String cancelContent,
                                         DialogInterface.OnClickListener cancelClickListener,
                                         String confirmContent,
                                         DialogInterface.OnClickListener confirmClickListener) {
        AlertDialog.Builder builder = createAlertBuilder(context, title, cancelContent,
                cancelClickListener, confirmContent, confirmClickListener);
        // The title and message are set here, on the builder that createAlertBuilder returned.
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back key; together with
        // setCanceledOnTouchOutside(false), the user can only leave the dialog through its
        // buttons.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        //做一次这个判断，会记录出错的堆栈
        try {
            // show() can throw, for example when the context's window is no longer valid; the
            // throwable is logged and swallowed, and the dialog is returned unshown.
            dialog.show();
        }catch (Throwable t){
            Log.e("mspl","showDialog ",t);
        }
        return dialog;
    }

}
