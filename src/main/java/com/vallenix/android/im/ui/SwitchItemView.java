/*
 * A profile row with a label, a CheckedTextView toggle and an optional divider. Name, checked
 * state and divider flag come from the SwitchProfileItem attributes. init reads them, inflates the
 * row layout, and bindViews applies them and wires clicks. Clicks and setChecked both set the
 * toggle and notify the listener.
 */
package com.vallenix.android.im.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.im.R;

public class SwitchItemView extends RelativeLayout {

    TextView nameView;
    CheckedTextView switchView;
    View dividerView;
    private String name;
    /**
     * Defaults that apply when no attributes are read: a divider shown, the toggle unchecked and a
     * null name.
     */
    private boolean showDivider = true;
    private boolean checked = false;
    /**
     * Set when the constructor received attributes, so that generateLayoutParams stops reading
     * them again.
     */
    private boolean attrsLoaded = false;

    private OnCheckedListener checkListener;

    public interface OnCheckedListener {

        void onChecked(boolean checked);
    }

    public SwitchItemView(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public SwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    private void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        if (attrs != null) {
            attrsLoaded = true;
            readAttributes(attrs);
        }
        // Attributes are read before inflation, so bindViews can apply the values at once.
        inflater.inflate(R.layout.profile_item_switch, this, true);
        bindViews();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Without constructor attributes, each call reads the attributes it is given and
        // overwrites name, checked and showDivider; the last call before bindViews decides what is
        // shown.
        if (!attrsLoaded) {
            readAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchProfileItem, 0, 0);
        int nameId = a.getResourceId(R.styleable.SwitchProfileItem_switchProfileName, 0);
        // The name is reset to an empty string, so a missing resource id clears any earlier name.
        name = "";
        if (nameId != 0) {
            name = getResources().getString(nameId);
        }
        checked = a.getBoolean(R.styleable.SwitchProfileItem_switchIsChecked, false);
        showDivider = a.getBoolean(R.styleable.SwitchProfileItem_switchShowDivider, true);
        a.recycle();
    }

    private void bindViews() {
        nameView = (TextView) findViewById(R.id.profile_name);
        switchView = (CheckedTextView) findViewById(R.id.profile_switch);
        dividerView = findViewById(R.id.profile_divider);
        nameView.setText(name);
        switchView.setChecked(checked);
        updateDividerVisibility();
        // A click flips the state through setChecked, so the listener hears about user toggles
        // too.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    private void updateDividerVisibility() {
        if (showDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Valid only after init has run bindViews, which sets nameView.
     */
    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    /**
     * The listener is called on every call, even when the state does not change and when the call
     * comes from code.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        switchView.setChecked(this.checked);
        if (null != checkListener) {
            checkListener.onChecked(this.checked);
        }
    }

    public void setCheckListener(OnCheckedListener checkListener) {
        this.checkListener = checkListener;
    }
}
