/*
 * Wires the chat's input bar to whatever presenter and view are set after construction. The send
 * button hands non-blank text to ChatPresenter.sendText and clears the field. The image button
 * asks the ChatView to open its picker. Until the setters are called, both buttons do nothing.
 */
package com.vallenix.android.kefu.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vallenix.android.kefu.R;

import unnamed.StringUtils;

/**
 * The customer-service chat's input bar: a text field with its send button, and a button that
 * picks an image to send.
 */
public class InputView extends LinearLayout {

    public final EditText textView;

    /**
     * Assigned later through setChatPresenter; while it is null, send taps are ignored and the
     * typed text stays in the field.
     */
    public ChatPresenter chatPresenter;

    public ChatPresenter.ChatView chatView;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.kefu_input_view, this);
        textView = findViewById(R.id.kefu_input_text);
        findViewById(R.id.kefu_input_send).setOnClickListener(v -> {
            String text = textView.getText().toString();
            // Text that is blank (for example "   ") is neither sent nor cleared, so the user can
            // keep editing it.
            if (chatPresenter != null && !StringUtils.isBlank(text)) {
                chatPresenter.sendText(text);
                // The field is cleared only after sendText has been called, so a null presenter
                // leaves the draft in place.
                textView.setText("");
            }
        });
        findViewById(R.id.kefu_input_image).setOnClickListener(v -> {
            // The picker comes from the ChatView, not the presenter, so the view has to be set
            // separately.
            if (chatView != null) {
                chatView.openImagePicker();
            }
        });
    }

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    public void setChatView(ChatPresenter.ChatView chatView) {
        this.chatView = chatView;
    }
}
