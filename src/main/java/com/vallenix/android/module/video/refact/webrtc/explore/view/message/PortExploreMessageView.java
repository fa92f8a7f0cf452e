/*
 * A portrait variant of the chat panel that swaps in its own layout, adapter, tip colours and
 * icons through the base class hooks, and adds an empty-state image. Each state change and message
 * update decides whether that image shows. Closed and banned modes show it, open mode shows it
 * only when the adapter holds no messages, and a new message hides it only in open mode.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Message;

import unnamed.PortExploreMessageAdapter;

public class PortExploreMessageView extends ExploreMessageView {

    public ImageView emptyView;

    public PortExploreMessageView(Context context) {
        super(context);
    }

    public PortExploreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortExploreMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void clearAdapterItems() {
        super.clearAdapterItems();
        // After clearing there is nothing to show, so the placeholder appears even in open mode.
        showEmptyView();
    }

    @Override
    public void createAdapter() {
        adapter = new PortExploreMessageAdapter();
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // Runs after super so tipsView is already bound; this restyles the tip's background, arrow
        // and text colour for portrait.
        tipsView.setTipsBackground(R.drawable.video_white_black_30);
        tipsView.setTipsArrowIcon(R.drawable.video_webrtc_explore_message_arrow_white);
        tipsView.setTipsTextColor(getResources().getColor(R.color.white_default));
    }

    @Override
    public void applyBannedState() {
        super.applyBannedState();

        // The base class hides the divider when banned; portrait keeps it visible.
        inputDivider.setVisibility(VISIBLE);
        showEmptyView();
    }

    @Override
    public void applyClosedState() {
        super.applyClosedState();

        showEmptyView();
    }

    @Override
    public void applyOpenState() {
        super.applyOpenState();

        // Messages that arrived while chat was closed are already in the adapter, so reopening
        // with any items hides the placeholder.
        if (adapter.getItemCount() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.green_message_view_port;
    }

    @Override
    public int getUnBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_gray_20;
    }

    @Override
    public int getBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_gray_20;
    }

    @Override
    public int getCloseIconResId() {
        return R.drawable.video_explore_message_switch_close_port;
    }

    @Override
    public int getOpenIconResId() {
        return R.drawable.video_explore_message_switch_open_port;
    }

    @Override
    public int getBanIconResId() {
        return R.drawable.video_explore_message_switch_ban_port;
    }

    @Override
    public int getUnBanMsgTextColor() {
        return Color.parseColor("#C0C5D3");
    }

    @Override
    public int getBanMsgTextColor() {
        return Color.parseColor("#7FC0C5D3");
    }

    @Override
    public void onNewMessage(Message message) {
        super.onNewMessage(message);
        // In closed or banned mode the placeholder stays, because the list itself is hidden there.
        if (inputMode == 0 /* 输入开启 */) {
            hideEmptyView();
        }
    }

    public final void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    public final void showEmptyView() {
        emptyView.setVisibility(VISIBLE);
    }
}
