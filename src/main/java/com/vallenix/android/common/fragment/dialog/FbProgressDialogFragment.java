/*
 * Shows a dialog with an animated loading image and a text line. The text comes from
 * getLoadingText, which returns getMessage, which defaults to the loading string. Subclasses can
 * change the theme or the text by overriding the getters.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.R;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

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
        // Outside touches never cancel this dialog, even when it is cancelable. The back key can
        // still cancel it when the flag allows.
        dialog.setCanceledOnTouchOutside(false);

        // Load the loading animation into the image view, applying the same transformation to animated frames
        Transformation<Bitmap> transformation = new CenterInside();
        // optionalTransform applies CenterInside where Glide can, and is skipped instead of
        // failing for resource types it cannot transform.
        Glide.with(getContext())
             .load(R.drawable.loading_dialog_anim)
             .optionalTransform(transformation)
             .optionalTransform(GifDrawable.class, new GifDrawableTransformation(transformation))
             .into(animView);
        return dialog;
    }

    public int getThemeResId() {
        return R.style.Fb_Dialog;
    }

    /**
     * Subclasses can override either getter. Overriding getMessage changes the text only while
     * getLoadingText is left as is.
     */
    public String getLoadingText() {
        return getMessage();
    }

    /** The dialog's text under the name that the other dialogs override. */
    public String getMessage() {
        return getString(R.string.loading);
    }
}
