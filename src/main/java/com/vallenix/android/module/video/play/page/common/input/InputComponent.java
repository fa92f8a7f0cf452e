/*
 * Shows a text-entry panel inside parentContainer and lifts it above the soft keyboard. Each
 * orientation change replaces the landscape or portrait layout, and the unsent draft is kept in
 * the text field so it can be put back into the new EditText. showWithText or showWithMaxLength
 * sets the length limit and send callback, makes the container visible and opens the keyboard.
 * Send clears the field, hides the panel and passes the text to the callback 50 ms later. Tapping
 * the mask or a local "keyboard.hide" broadcast hides the panel, and lifecycle ON_DESTROY releases
 * the keyboard popup and the receiver.
 */
package com.vallenix.android.module.video.play.page.common.input;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.video.databinding.InputViewLandBinding;
import com.vallenix.android.module.video.databinding.InputViewPortBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.Callback;
import unnamed.LocalBroadcastManager;
import unnamed.MarkRenderer;
import unnamed.OnLifecycleEvent;
import unnamed.OrientationAware;
import unnamed.ReplayBottomBarView;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public class InputComponent implements OrientationAware, ReplayBottomBarView {

    private final MarkRenderer owner;
    private final Window window;
    private final ViewGroup parentContainer;

    private ViewGroup panel;
    private View maskView;
    private EditText inputEditText;
    private TextView counterText;
    private TextView sendButton;

    private String text;
    private int maxLength;
    private Callback<String> sendCallback;

    private KeyboardHeightPopup keyboardListener;
    private BroadcastReceiver hideReceiver;

    public InputComponent(MarkRenderer owner,
                          Window window,
                          ViewGroup parentContainer) {
        // Registering as a lifecycle observer is what lets onDestroy run on ON_DESTROY and release
        // the popup and the receiver.
        owner.getLifecycle().addObserver(this);
        this.owner = owner;
        this.window = window;
        this.parentContainer = parentContainer;
        registerHideReceiver();
        // The first inflation uses the current configuration. Every view field stays null until
        // this call, and all later methods dereference those fields.
        onOrientationChanged(parentContainer.getResources().getConfiguration().orientation);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Inflation attaches to the container, so the old children are removed first. Without
        // this, both layouts would stack after a rotation.
        if (parentContainer.getChildCount() > 0) {
            parentContainer.removeAllViews();
        }
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            InputViewLandBinding bindings = InputViewLandBinding.inflate(
                    LayoutInflater.from(parentContainer.getContext()),
                    parentContainer,
                    true);
            this.panel = bindings.panel;
            this.maskView = bindings.maskView;
            this.inputEditText = bindings.inputEditText;
            this.counterText = bindings.counterText;
            this.sendButton = bindings.sendButton;
        } else {
            InputViewPortBinding bindings = InputViewPortBinding.inflate(
                    LayoutInflater.from(parentContainer.getContext()), parentContainer, true);
            this.panel = bindings.panel;
            this.maskView = bindings.maskView;
            this.inputEditText = bindings.inputEditText;
            this.counterText = bindings.counterText;
            this.sendButton = bindings.sendButton;
        }
        bindListeners();
    }

    private void registerHideReceiver() {
        hideReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This is only an analytics hook. The real work is hiding the keyboard.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                hideKeyboard();
            }
        };
        // The receiver is registered on the container's context and unregistered with the same
        // context in onDestroy.
        LocalBroadcastManager.getInstance(parentContainer.getContext()).registerReceiver(hideReceiver,
                new IntentFilter("keyboard.hide"));
    }

    private void applyMaxLengthFilter() {
        // This replaces every filter with one length filter. Before any show call maxLength is 0,
        // so the field accepts no characters until showWithText sets a limit.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        inputEditText.setFilters(filters);
    }

    private void bindListeners() {
        maskView.setOnClickListener(view -> {
            hideKeyboard();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i,
                                          int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence,
                                      int i,
                                      int i1,
                                      int i2) {
                // Each edit copies the whole field into text. That keeps the draft for the next
                // re-inflation, and the counter shows how many characters remain.
                text = inputEditText.getText().toString();
                updateCounter(maxLength, text);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The listener is added before the draft is restored, so setText also fires the watcher
        // and refreshes the counter. Setting the selection to the text length puts the cursor at
        // the end.
        applyMaxLengthFilter();
        if (!StringUtils2.isEmpty(text)) {
            inputEditText.setText(text);
            inputEditText.setSelection(text.length());
        }
        inputEditText.requestFocus();

        sendButton.setOnClickListener(view -> {
            // The content is captured here, because the field is cleared below before the delayed
            // callback runs.
            String content = inputEditText.getText().toString();
            // Empty input only shows a short toast. The panel stays open and nothing is sent.
            if (StringUtils2.isEmpty(content)) {
                ToastUtils.showShort("请输入内容");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            text = "";
            inputEditText.setText("");
            hideKeyboard();
            // The callback runs 50 ms after the keyboard is hidden. sendCallback is read when the
            // callback runs, so a show call made in between replaces it.
            new Handler().postDelayed(() -> {
                if (sendCallback != null) {
                    sendCallback.accept(content);
                }
            }, 50);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // One popup is created on the first bind and reused across rotations. Later binds only
        // reset its measured maximum. The lambda reads the panel field, so after re-inflation it
        // moves the new panel.
        if (keyboardListener == null) {
            keyboardListener = new KeyboardHeightPopup(owner, window);
            keyboardListener.setListener(keyboardHeight -> panel.setTranslationY(-keyboardHeight));
            keyboardListener.show();
        } else {
            keyboardListener.reset();
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputEditText);
        // The whole container is hidden but not torn down, so a later showWithText can reopen it
        // with the same views.
        parentContainer.setVisibility(View.GONE);
    }

    private void updateCounter(int maxLength, String text) {
        // Null text counts as zero. For example, maxLength 140 with "hello" shows 135.
        int count = (text != null ? text.length() : 0);
        counterText.setText(String.valueOf(maxLength - count));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (keyboardListener != null) {
            keyboardListener.dismissAndUnregister();
        }
        if (hideReceiver != null) {
            LocalBroadcastManager.getInstance(parentContainer.getContext())
                    .unregisterReceiver(hideReceiver);
        }
    }

    public void showWithMaxLength(int maxLength, Callback<String> sendCallback) {
        showWithText(maxLength, null, sendCallback);
    }

    public void showWithText(int maxLength, String text, Callback<String> sendCallback) {
        // Text longer than the limit is cut before it is stored: maxLength 5 with "abcdefg" keeps
        // "abcde". Null or empty text leaves the previous draft in place, so showWithMaxLength
        // reopens with any unsent draft.
        this.maxLength = maxLength;
        if (!StringUtils2.isEmpty(text)) {
            if (text.length() > maxLength) {
                text = text.substring(0, maxLength);
            }
            this.text = text;
            inputEditText.setText(text);
            inputEditText.setSelection(this.text.length());
        }
        updateCounter(maxLength, this.text);
        applyMaxLengthFilter();
        this.sendCallback = sendCallback;

        // The container is made visible before the soft input is requested for the field.
        parentContainer.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(inputEditText);
    }

    /**
     * An invisible popup that measures keyboard height. It is zero pixels wide and as tall as the
     * screen, and in resize mode its visible frame shrinks while the keyboard is open.
     */
    public static class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

        private final MarkRenderer owner;
        private final Window window;
        private final View contentView;
        private KeyboardHeightListener listener;
        private int maxVisibleBottom;

        public KeyboardHeightPopup(MarkRenderer owner, Window window) {
            super(window.getContext());
            this.owner = owner;
            this.window = window;
            contentView = new View(window.getContext());
            setContentView(contentView);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            // The background is transparent, and INPUT_METHOD_NEEDED with ADJUST_RESIZE makes the
            // popup's window resize when the keyboard appears.
            setBackgroundDrawable(new ColorDrawable(0));
            setWidth(0);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }

        public KeyboardHeightPopup show() {
            if (!isShowing()) {
                final View decor = window.getDecorView();
                // Showing is posted to the decor view so it runs after the current frame. It is
                // skipped if the owner has reached DESTROYED by the time the post runs.
                decor.post(() -> {
                    if (owner != null &&
                            owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
                    }
                });
            }
            return this;
        }

        public void dismissAndUnregister() {
            dismiss();
            // The layout listener is removed together with the dismiss, so no more height
            // callbacks reach the panel.
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void reset() {
            // Zero makes the next layout pass set a new maximum. This matters because a new layout
            // may have a different full-screen bottom.
            this.maxVisibleBottom = 0;
        }

        public KeyboardHeightPopup setListener(KeyboardHeightListener listener) {
            this.listener = listener;

            return this;
        }

        // The keyboard height is the largest visible bottom seen so far minus the current one.
        @Override
        public void onGlobalLayout() {
            // Example: the first layout sees bottom 2340, so the maximum becomes 2340 and the
            // height is 0. The keyboard then opens at bottom 1500, giving a height of 840 and a
            // panel translation of -840. Closing the keyboard brings it back to 0.
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            int visibleBottom = rect.bottom;
            if (visibleBottom > maxVisibleBottom) {
                maxVisibleBottom = visibleBottom;
            }
            int keyboardHeight = maxVisibleBottom - visibleBottom;
            if (listener != null) {
                listener.onKeyboardHeightChanged(keyboardHeight);
            }
        }

        public interface KeyboardHeightListener {

            void onKeyboardHeightChanged(int keyboardHeight);
        }

    }
}
