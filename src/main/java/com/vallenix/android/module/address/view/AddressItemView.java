/*
 * Shows one address row: name, phone and full address text, plus an action icon whose image and
 * visibility depend on the mode passed in. initView inflates the row layout into this view and
 * then binds the annotated fields, so bindAddress only works after that setup has run.
 * buildAddressText supplies the styled address string that bindAddress puts into the detail text
 * view.
 */
package com.vallenix.android.module.address.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;

public class AddressItemView extends FbLinearLayout {

    @BindView(R.id.address_name)
    public TextView nameView;
    @BindView(R.id.address_phone)
    public TextView phoneView;
    @BindView(R.id.address_detail)
    public TextView addressView;
    @BindView(R.id.address_action_icon)
    public ImageView actionImageView;

    public AddressItemView(Context context) {
        super(context);
    }

    public AddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        // attachToRoot is true, so the layout's views become children of this view.
        // ButterKnife.bind must come after this line, because it looks the ids up among those
        // children.
        inflater.inflate(R.layout.address_item, this, true);
        ButterKnife.bind(this);
    }

    public final CharSequence buildAddressText(Address address) {
        if (address.isDefaultAddress()) {
            SpannableStringBuilder builder = new SpannableStringBuilder("[默认]" + address.getFullyAddress());
            // The span runs from character 0 to 4, which is exactly the four characters of the
            // "[默认]" prefix. Only that tag gets the text_yellow color, and the address keeps the
            // default text color.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow)), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            return builder;
        }

        return address.getFullyAddress();
    }

    public void bindAddress(Address address, int actionType) {
        nameView.setText(address.getName());
        phoneView.setText(address.getPhone());
        addressView.setText(buildAddressText(address));

        // 1：编辑模式，显示编辑图标
        if (1 == actionType) {
            actionImageView.setVisibility(View.VISIBLE);
            actionImageView.setImageResource(R.drawable.address_edit);
        } else {
            // Outside edit mode the icon marks the selected address with a checked box. Unselected
            // rows use INVISIBLE rather than GONE, so the icon keeps its space and every row stays
            // aligned.
            if (address.isSelected()) {
                actionImageView.setVisibility(View.VISIBLE);
                actionImageView.setImageResource(R.drawable.checkbox_checked);
            } else {
                actionImageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
