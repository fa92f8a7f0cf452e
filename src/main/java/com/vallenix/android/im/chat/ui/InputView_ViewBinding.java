/*
 * Fills InputView's fifteen bound view fields from its inflated layout and clears them again. The
 * constructor looks up each view by resource id and expected class, along with a label naming the
 * field. The ids voice, keyboard, emoticon, more and send are the same ones that InputView.onClick
 * compares against. unbind drops its target reference before nulling the fields, so it works once
 * and throws on any later call.
 */
package com.vallenix.android.im.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import unnamed.ViewBindingUtils;

public class InputView_ViewBinding implements Unbinder {
    private InputView target;

    /**
     * InputView binds against itself, so target and source are the same object here.
     */
    public InputView_ViewBinding(InputView target, View source) {
        this.target = target;

        target.btnVoice = ViewBindingUtils.findRequiredViewAsType(source, R.id.voice, "field 'btnVoice'", ImageView.class);
        target.btnKeyboard = ViewBindingUtils.findRequiredViewAsType(source, R.id.keyboard, "field 'btnKeyboard'", ImageView.class);
        target.editPanel = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_panel, "field 'editPanel'", FrameLayout.class);
        target.editText = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
        target.shutUpLabelView = ViewBindingUtils.findRequiredViewAsType(source, R.id.shut_up_label, "field 'shutUpLabelView'", TextView.class);
        target.voicePanel = ViewBindingUtils.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", TextView.class);
        target.btnEmoticon = ViewBindingUtils.findRequiredViewAsType(source, R.id.emoticon, "field 'btnEmoticon'", ImageView.class);
        target.btnMore = ViewBindingUtils.findRequiredViewAsType(source, R.id.more, "field 'btnMore'", ImageView.class);
        target.btnSend = ViewBindingUtils.findRequiredViewAsType(source, R.id.send, "field 'btnSend'", TextView.class);
        target.morePanel = ViewBindingUtils.findRequiredViewAsType(source, R.id.more_panel, "field 'morePanel'", RecyclerView.class);
        target.emoticonPanel = ViewBindingUtils.findRequiredViewAsType(source, R.id.emoticon_panel, "field 'emoticonPanel'", ScrollView.class);
        target.emoticonContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.emoticon_container, "field 'emoticonContainer'", LinearLayout.class);
        target.promptPanel = ViewBindingUtils.findRequiredViewAsType(source, R.id.prompt_panel, "field 'promptPanel'", LinearLayout.class);
        target.promptTitleView = ViewBindingUtils.findRequiredViewAsType(source, R.id.prompt_title, "field 'promptTitleView'", TextView.class);
        target.promptTagsContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.prompt_tags_container, "field 'promptTagsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InputView target = this.target;
        // target was nulled by the first unbind, so any repeat call fails here instead of touching
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all fifteen fields, so InputView keeps no references to these views through this
        // binding.
        target.btnVoice = null;
        target.btnKeyboard = null;
        target.editPanel = null;
        target.editText = null;
        target.shutUpLabelView = null;
        target.voicePanel = null;
        target.btnEmoticon = null;
        target.btnMore = null;
        target.btnSend = null;
        target.morePanel = null;
        target.emoticonPanel = null;
        target.emoticonContainer = null;
        target.promptPanel = null;
        target.promptTitleView = null;
        target.promptTagsContainer = null;
    }
}
