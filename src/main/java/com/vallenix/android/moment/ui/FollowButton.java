/*
 * A follow button made of an icon and a label inside an inner container, inflated into itself in
 * onInflate and bound with ButterKnife. Callers switch it between three looks. showFollow shows
 * the icon with its own label and color and clears the selected state. showFollowed and
 * showMutualFollowed hide the icon, share a second text color, give their own label and set the
 * selected state.
 */
package com.vallenix.android.moment.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.moment.R;

public class FollowButton extends FbRelativeLayout {

    @BindView(R.id.follow_icon)
    public ImageView followIconView;
    @BindView(R.id.follow_text)
    public TextView followTextView;
    @BindView(R.id.container)
    public View container;

    public FollowButton(Context context) {
        super(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.onInflate(context, inflater, attrs);
        // Attaching with true makes the inflated layout a child of this view, and binding against
        // that root fills the three fields.
        View root = inflater.inflate(R.layout.moment_follow_button, this, true);
        ButterKnife.bind(this, root);
    }

    public void showFollowed() {
        followIconView.setVisibility(GONE);
        followTextView.setText("已关注");
        followTextView.setTextColor(Color.parseColor("#D6D7E0"));
        setSelected(true);
    }

    public void showMutualFollowed() {
        followIconView.setVisibility(GONE);
        followTextView.setText("互相关注");
        followTextView.setTextColor(Color.parseColor("#D6D7E0"));
        setSelected(true);
    }

    public void showFollow() {
        followIconView.setVisibility(VISIBLE);
        followTextView.setText("关注");
        followTextView.setTextColor(Color.parseColor("#1DA8FF"));
        setSelected(false);
    }

    @Override
    public void setBackgroundResource(int backgroundRes) {
        container.setBackgroundResource(backgroundRes);
    }

}
