/*
 * Binds the quick-ask views of QuickAskChatActivity on top of the inherited chat bindings. Each
 * field is looked up by its id in the source view and returned as its declared type by
 * ViewBindingUtils, together with a string naming the target field.
 */
package com.vallenix.android.im.quick_ask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.chat.ChatActivity_ViewBinding;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.R;
import unnamed.ViewBindingUtils;

public class QuickAskChatActivity_ViewBinding extends ChatActivity_ViewBinding {
    /**
     * Holds the activity being bound; this constructor is its only assignment here.
     */
    private QuickAskChatActivity target;

    public QuickAskChatActivity_ViewBinding(QuickAskChatActivity target, View source) {
        // The parent constructor binds the inherited ChatActivity views first.
        super(target, source);

        this.target = target;

        target.quickAskContent = ViewBindingUtils.findViewAsType(source, R.id.quick_ask_content, "field 'quickAskContent'", EditText.class);
        target.quickAskContentLength = ViewBindingUtils.findViewAsType(source, R.id.quick_ask_content_length, "field 'quickAskContentLength'", TextView.class);
        target.quickAskCancel = ViewBindingUtils.findViewAsType(source, R.id.quick_ask_cancel, "field 'quickAskCancel'", RoundCornerButton.class);
        target.quickAskSend = ViewBindingUtils.findViewAsType(source, R.id.quick_ask_send, "field 'quickAskSend'", TextView.class);
        target.quickAskArea = ViewBindingUtils.findViewAsType(source, R.id.quick_ask_area, "field 'quickAskArea'", ConstraintLayout.class);
    }
}
