/*
 * Custom search field that inflates its own layout into itself and reports to one optional
 * SearchListener. A search is submitted when the search or enter key is released, which also drops
 * focus and hides the keyboard. Every text edit toggles the clear icon and is passed on through
 * onTextChanged2. Tapping the clear icon empties the field, brings the keyboard back and submits
 * an empty search. Every callback checks for a null listener, so the view works before
 * setSearchListener is called.
 */
package com.vallenix.android.im.search.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.im.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils2;

public class SearchBar extends FrameLayout {

    @BindView(R.id.search_bar_edit_text)
    public EditText editText;
    @BindView(R.id.search_bar_delete_icon)
    public View deleteIcon;

    public SearchBar(@NonNull Context context) {
        this(context, null);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.im_search_bar, this);
        // Binding has to follow inflate, because the bound views exist only once the layout is
        // attached to this FrameLayout, and the listeners below dereference them.
        ButterKnife.bind(this);

        editText.setOnKeyListener((v, keyCode, event) -> {
                    // Only ACTION_UP is handled, so one key press submits once; the down event
                    // returns false. Returning true consumes the up event so the EditText does not
                    // act on it again.
                    if (KeyEvent.ACTION_UP == event.getAction() &&
                            (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode)) {
                        editText.clearFocus();
                        KeyboardUtils.hideSoftInput(editText);
                        if (listener != null) {
                            listener.onSearch(((EditText) v).getText().toString());
                        }
                        return true;
                    }
                    return false;
                });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; typing "a" shows it, and deleting
                // back to "" hides it.
                deleteIcon.setVisibility(StringUtils2.isEmpty(s.toString()) ? GONE : VISIBLE);
                if (listener != null) {
                    listener.onTextChanged2(s.toString());
                }
            }
        });
        // Starts hidden because the field starts empty and afterTextChanged has not run yet.
        deleteIcon.setVisibility(GONE);
        deleteIcon.setOnClickListener(v -> {
            // Setting "" also fires afterTextChanged, so the listener receives onTextChanged2("")
            // before the onSearch("") below.
            editText.setText("");
            editText.requestFocus();
            KeyboardUtils.showSoftInput(editText);
            if (listener != null) {
                listener.onSearch("");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public EditText getEditText() {
        return editText;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public interface SearchListener {
        /**
         * Optional per-edit hook with an empty default; onSearch is the only method a listener
         * must implement.
         */
        default void onTextChanged2(@NonNull String searchKey) {
        }

        void onSearch(@NonNull String searchKey);
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public SearchListener listener;
}
