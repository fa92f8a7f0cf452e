/*
 * Builds a search input in code: a rounded box holding an EditText and a clear icon, followed by a
 * 取消 text. A text watcher shows the clear icon only while there is text. The keyboard's search or
 * enter key calls submit, which trims the input and, if it is empty, may fall back to the hint
 * before calling the listener. The optional SearchListener callbacks are reached through
 * instanceof checks, so a plain OnSearchListener receives only onSearch. The cancel button closes
 * the hosting activity unless the listener handles it.
 */
package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.souti.R;

/**
 * The search bar at the top of a search screen: an input with a clear icon and a 取消 button.
 * Search or enter submits the text; with the text empty the hint is searched when the caller
 * allows it (setEnalbeSearchHint) or the listener takes it over (onSearchWithHint).
 */
public class SearchBar extends FrameLayout {

    /** Told of a submitted search. */
    public interface OnSearchListener {
        void onSearch(String text);
    }

    /** Told of searches, the clear icon and the cancel button. */
    public static class SearchListener implements OnSearchListener {
        @Override
        public void onSearch(String text) {
        }

        /** The text was cleared with the clear icon. */
        public void onClear() {
        }

        /** True when the cancel button was handled; else the screen is closed. */
        public boolean onCancel() {
            return false;
        }

        /** True when submitting an empty input was handled as a search for the hint. */
        public boolean onSearchWithHint() {
            return false;
        }
    }

    public final EditText editText;
    public final ImageView deleteIcon;
    public final TextView cancelView;
    public OnSearchListener listener;
    public String searchHint;
    public boolean enableSearchHint;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is the number of pixels in one dp. Every size below is a multiple of it, for
        // example 36 * dp for the box height and the clear icon.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // A background from XML or a style is kept; the white fill applies only when none is set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(16 * dp, 6 * dp, 0, 6 * dp);

        FrameLayout box = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF4F5F7);
        bg.setCornerRadius(18 * dp);
        box.setBackground(bg);
        editText = new EditText(context);
        editText.setId(R.id.search_bar_edit);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(0xFF14161A);
        editText.setHintTextColor(0xFF8A9095);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The 36 dp right padding keeps the text from running under the clear icon, which is 36 dp
        // wide and sits over the input's end.
        editText.setPadding(14 * dp, 0, 36 * dp, 0);
        box.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 36 * dp));
        deleteIcon = new ImageView(context);
        deleteIcon.setId(R.id.search_bar_edit_delete);
        deleteIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        deleteIcon.setContentDescription("清除");
        deleteIcon.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        deleteIcon.setVisibility(GONE);
        box.addView(deleteIcon, new LayoutParams(36 * dp, 36 * dp, Gravity.END | Gravity.CENTER_VERTICAL));
        // With weight 1 and zero width, the box takes whatever width the cancel text leaves free.
        row.addView(box, new LinearLayout.LayoutParams(0, 36 * dp, 1));

        cancelView = TitleBar.newText(context, 15);
        cancelView.setId(R.id.search_bar_cancel);
        cancelView.setText("取消");
        cancelView.setPadding(12 * dp, 0, 16 * dp, 0);
        row.addView(cancelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 36 * dp));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The untrimmed length is checked, so spaces alone still show the clear icon even
                // though submit treats them as empty.
                deleteIcon.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Both the IME search action and the release of a hardware enter key submit the
            // search. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP)) {
                submit();
                return true;
            }
            return false;
        });
        deleteIcon.setOnClickListener(v -> {
            // Clearing the text also hides the clear icon through the text watcher.
            editText.setText("");
            if (listener instanceof SearchListener) {
                ((SearchListener) listener).onClear();
            }
        });
        cancelView.setOnClickListener(v -> {
            hideSoftInput();
            // The keyboard is hidden first in every case. If onCancel returns true, the screen
            // stays open.
            if (listener instanceof SearchListener && ((SearchListener) listener).onCancel()) {
                return;
            }
            // If no activity is found from the context, the cancel tap only hides the keyboard.
            Activity activity = TitleBar.findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /** Searches the input; an empty input searches the hint where that is allowed. */
    public void submit() {
        String text = getSearchText();
        if (TextUtils.isEmpty(text)) {
            // onSearchWithHint is consulted first, and when it returns true it decides the outcome
            // regardless of enableSearchHint.
            if (listener instanceof SearchListener && ((SearchListener) listener).onSearchWithHint()) {
                hideSoftInput();
                return;
            }
            // Example: with input "   ", hint "abc" and the hint enabled, onSearch gets "abc".
            // With the hint disabled or empty, nothing happens and the keyboard stays up.
            if (!enableSearchHint || TextUtils.isEmpty(searchHint)) {
                return;
            }
            text = searchHint;
        }
        hideSoftInput();
        // With no listener set, submitting only hides the keyboard.
        if (listener != null) {
            listener.onSearch(text);
        }
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public void setSearchListener(OnSearchListener listener) {
        setListener(listener);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getSearchText() {
        return editText.getText().toString().trim();
    }

    public void setSearchText(String text) {
        editText.setText(text);
        // The cursor moves to the end of the new text. Passing null empties the input and skips
        // this step.
        if (text != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public void setSearchHint(String hint) {
        // The stored hint is the text that submit searches. The one set on the EditText is only
        // what is displayed.
        searchHint = hint;
        editText.setHint(hint);
    }

    /** Whether submitting an empty input searches the hint. */
    public void setEnalbeSearchHint(boolean enable) {
        enableSearchHint = enable;
    }

    public void hideSoftInput() {
        // Focus is cleared as well, so no cursor is left blinking in the input once the keyboard
        // is gone.
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText);
    }
}
