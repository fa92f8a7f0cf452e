/*
 * Links InputRender's public view fields to views under a source view. The constructor finds each
 * view by its id in source and assigns it to the field of the same role on the target, passing a
 * short description of that field with each lookup. Every field marked @BindView in InputRender is
 * assigned here; unbind leaves the fields as they are.
 */
package com.vallenix.android.im.chat.input;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class InputRender_ViewBinding implements Unbinder {
    @UiThread
    public InputRender_ViewBinding(InputRender target, View source) {
        target.btnVoice = ViewBinder.findRequiredViewAsType(source, R.id.voice, "field 'btnVoice'", ImageView.class);
        target.btnEmoticon = ViewBinder.findRequiredViewAsType(source, R.id.emoticon, "field 'btnEmoticon'", ImageView.class);
        target.btnMore = ViewBinder.findRequiredViewAsType(source, R.id.more, "field 'btnMore'", ImageView.class);
        target.btnSend = ViewBinder.findRequiredViewAsType(source, R.id.send, "field 'btnSend'", TextView.class);
        target.editPanel = ViewBinder.findRequiredViewAsType(source, R.id.edit_panel, "field 'editPanel'", FrameLayout.class);
        target.voicePanel = ViewBinder.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", TextView.class);
        target.morePanel = ViewBinder.findRequiredViewAsType(source, R.id.more_panel, "field 'morePanel'", RecyclerView.class);
        target.emoticonPanel = ViewBinder.findRequiredView(source, R.id.emoticon_panel, "field 'emoticonPanel'");
        target.shutUpLabelView = ViewBinder.findRequiredViewAsType(source, R.id.shut_up_label, "field 'shutUpLabelView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
