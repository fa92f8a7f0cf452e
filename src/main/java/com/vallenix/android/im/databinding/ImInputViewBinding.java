/*
 * Gives callers typed, non-null access to the input bar's views. bind first confirms that each of
 * the nine required ids resolves under the root, throwing a NullPointerException that names the
 * first absent resource. It then looks each view up again and passes them, with the root cast to
 * LinearLayout, to the constructor. getRoot returns that root.
 */
package com.vallenix.android.im.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

/**
 * Binding for im_input_view, the chat's input bar: its buttons, the text and voice panels, and
 * the "more" and emoticon panels.
 */
public final class ImInputViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView voice;
    @NonNull
    public final FrameLayout editPanel;
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView voicePanel;
    @NonNull
    public final ImageView emoticon;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView send;
    @NonNull
    public final RecyclerView morePanel;
    /**
     * Typed only as View, so any kind of view under that id binds; callers that need more must
     * cast it.
     */
    @NonNull
    public final View emoticonPanel;

    public ImInputViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView voice, @NonNull FrameLayout editPanel,
                              @NonNull EditText edit, @NonNull TextView voicePanel, @NonNull ImageView emoticon,
                              @NonNull ImageView more, @NonNull TextView send, @NonNull RecyclerView morePanel,
                              @NonNull View emoticonPanel) {
        this.rootView = rootView;
        this.voice = voice;
        this.editPanel = editPanel;
        this.edit = edit;
        this.voicePanel = voicePanel;
        this.emoticon = emoticon;
        this.more = more;
        this.send = send;
        this.morePanel = morePanel;
        this.emoticonPanel = emoticonPanel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImInputViewBinding bind(@NonNull View rootView) {
        // Listed in the constructor's parameter order. A view missing from the layout is reported
        // by its full resource name from getResourceName, rather than showing up later as a null
        // field.
        int[] ids = {R.id.voice, R.id.edit_panel, R.id.edit, R.id.voice_panel, R.id.emoticon, R.id.more, R.id.send,
                R.id.more_panel, R.id.emoticon_panel};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each lookup here repeats one that just succeeded, so none returns null. Each result is
        // cast to its parameter's type through findViewById's generic return, which fails with a
        // ClassCastException if the view under an id has another type.
        return new ImInputViewBinding((LinearLayout) rootView, rootView.findViewById(R.id.voice),
                rootView.findViewById(R.id.edit_panel), rootView.findViewById(R.id.edit),
                rootView.findViewById(R.id.voice_panel), rootView.findViewById(R.id.emoticon),
                rootView.findViewById(R.id.more), rootView.findViewById(R.id.send),
                rootView.findViewById(R.id.more_panel), rootView.findViewById(R.id.emoticon_panel));
    }
}
