/*
 * Builds one account row: the constructor inflates the row layout into this view, binds it, and
 * reads the initial title and unit from the AccountItemLayout styleable attributes. Afterwards
 * callers change the title, count and unit text, or show and hide the arrow and the bottom line,
 * through setters that all write to the same binding.
 */
package com.vallenix.android.souti.home.profile.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeProfileAccountItemBinding;

/**
 * A row of the account screen: a title on the left, a value (count) and its unit on the right,
 * and an arrow when the row opens something.
 */
public class AccountItemLayout extends RelativeLayout {

    public SoutiHomeProfileAccountItemBinding binding;

    public AccountItemLayout(Context context) {
        // Delegates so that rows created in code go through the same inflation, just without XML
        // attributes.
        this(context, null);
    }

    public AccountItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this view the layout's parent, so bind(this)
        // finds the children.
        LayoutInflater.from(context).inflate(R.layout.souti_home_profile_account_item, this, true);
        binding = SoutiHomeProfileAccountItemBinding.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountItemLayout);
        binding.title.setText(a.getString(R.styleable.AccountItemLayout_accountItemTitle));
        binding.unit.setText(a.getString(R.styleable.AccountItemLayout_accountItemUnit));
        // The TypedArray is recycled only after both strings are read, as the platform requires.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public void setCount(CharSequence count) {
        binding.count.setText(count);
    }

    public void setUnit(CharSequence unit) {
        binding.unit.setText(unit);
    }

    public void setNextVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
        binding.nextBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomLineVisible(boolean visible) {
        binding.bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
