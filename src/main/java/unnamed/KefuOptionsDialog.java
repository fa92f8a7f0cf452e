/*
 * Builds a list dialog of customer-service channels from three optional listeners, in a fixed
 * order: online chat, phone, then WeChat. Each non-null listener adds one labelled row. A tap on a
 * row calls that row's listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chooser of customer-service channels: online chat, phone and WeChat instructor; a channel
 * without a listener is left out.
 */
public class KefuOptionsDialog {
    public final Activity activity;
    public final DialogManager dialogManager;
    public final String title;
    public final View.OnClickListener onOnlineChat;
    public final View.OnClickListener onPhone;
    public final View.OnClickListener onWechatInstructor;

    public KefuOptionsDialog(Activity activity, DialogManager dialogManager, String title,
                             View.OnClickListener onOnlineChat, View.OnClickListener onPhone,
                             View.OnClickListener onWechatInstructor) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.title = title;
        this.onOnlineChat = onOnlineChat;
        this.onPhone = onPhone;
        this.onWechatInstructor = onWechatInstructor;
    }

    public void show() {
        // names and listeners are filled in step, so the tapped row's index finds its listener.
        // For example, with onPhone null the rows are 在线咨询 and 微信咨询, and which = 1 calls
        // onWechatInstructor.
        List<String> names = new ArrayList<>();
        List<View.OnClickListener> listeners = new ArrayList<>();
        if (onOnlineChat != null) {
            names.add("在线咨询");
            listeners.add(onOnlineChat);
        }
        if (onPhone != null) {
            names.add("电话咨询");
            listeners.add(onPhone);
        }
        if (onWechatInstructor != null) {
            names.add("微信咨询");
            listeners.add(onWechatInstructor);
        }
        // With all three listeners null there are no rows, and the dialog shows only its title.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> listeners.get(which).onClick(null))
                .show();
    }
}
