package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.R;

import unnamed.be0;
import unnamed.e80;
import unnamed.g90;
import unnamed.j90;

@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {
    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), getThemeResId());
        View view = LayoutInflater.from(getFbActivity())
                .inflate(R.layout.dialog_progress, null);
        ImageView animView = (ImageView) view.findViewById(R.id.anim_view);
        TextView messageView = (TextView) view.findViewById(R.id.message_view);
        messageView.setText(getLoadingText());
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable());
        // Set even when the dialog is cancelable, so only back-press can cancel it.
        dialog.setCanceledOnTouchOutside(false);

        // Load the loading animation into the image view, applying the same transformation to animated frames
        be0 animationListener = new be0();
        e80.t(getContext())
             .w(R.drawable.loading_dialog_anim)
             .T(animationListener)
             .V(g90.class, new j90(animationListener))
             .A0(animView);
        return dialog;
    }

    /**
     * Override to change the theme; the default matches the alert dialog.
     */
    public int getThemeResId() {
        return R.style.Fb_Dialog;
    }

    public String getLoadingText() {
        return getString(R.string.loading);
    }
}
