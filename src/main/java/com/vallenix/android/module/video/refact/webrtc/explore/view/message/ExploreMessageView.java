/*
 * A chat panel that shows messages in a RecyclerView, with an input bar, a filter label, a mention
 * chip and a jump-to-latest tip. init inflates the layout from getLayoutId, binds the views, then
 * wires listeners and creates the adapter through overridable hooks, so a subclass can change
 * layout, adapter and resources while keeping this flow. The inputMode field is set by three
 * apply*State methods, each of which restyles the controls together. onNewMessage feeds the
 * adapter, and the autoScrollEnabled and touching flags, kept by the scroll and touch listeners,
 * decide whether the list follows the newest item or shows a tip. The Delegate receives clicks and
 * answers whether the room is live.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Message;

import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.ClickLogger;
import unnamed.DensityUtils;
import unnamed.ExploreMessageAdapter;

public class ExploreMessageView extends FbLinearLayout {
    // 输入模式：0 开启，1 已关闭，2 老师已关闭评论
    public int inputMode = 0;
    // 互动聊天
    public ShadowRecyclerView recyclerView;
    public ExploreMessageTipsView tipsView;
    public View atMeContainer;
    public TextView atMeText;
    // 互动输入
    public ViewGroup inputBar;
    public ViewGroup inputButton;
    public View inputDivider;
    public TextView inputTips;
    public ImageView switchStatus;
    public TextView filterStatus;

    // adapter
    public ExploreMessageAdapter adapter;

    /**
     * Remembered by setInputBtnVisible so that applyOpenState and applyBannedState do not re-show
     * a button the host has hidden.
     */
    public boolean inputButtonVisible = true;
    /**
     * Last message that mentioned the current user; it is kept while chat is closed so
     * applyOpenState can show the chip again, and clearAtMe resets it.
     */
    public Message atMeMessage;

    // 交互
    public Delegate delegate;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the list; while set, onNewMessage
     * neither scrolls nor shows the tip.
     */
    public boolean touching;
    /**
     * Cleared when scrolling settles above the bottom and set again when it settles at the bottom,
     * so new messages pull the list down only for a reader already at the end.
     */
    public boolean autoScrollEnabled = true;

    public ExploreMessageView(Context context) {
        super(context);
    }

    public ExploreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        // Inflating with this as the root attaches the layout. bindViews must run before
        // setupListeners, which dereferences the bound views and creates the adapter.
        bindViews(inflater.inflate(getLayoutId(), this));
        setupListeners();
    }

    public void clearAdapterItems() {
        // Replaces the list with an empty one; adapter only exists after setupListeners has run.
        adapter.setMessages(new ArrayList<>());
    }

    public void createAdapter() {
        // Hook called from setupListeners just before setAdapter; a subclass returns its own
        // adapter type here.
        adapter = new ExploreMessageAdapter();
    }

    public void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.msg_recycler_view);
        tipsView = rootView.findViewById(R.id.msg_tips);
        atMeContainer = rootView.findViewById(R.id.at_me_container);
        atMeText = rootView.findViewById(R.id.at_me);
        inputBar = rootView.findViewById(R.id.msg_input_bar);
        inputButton = rootView.findViewById(R.id.msg_input_btn);
        inputDivider = rootView.findViewById(R.id.msg_input_divider);
        inputTips = rootView.findViewById(R.id.msg_input_tips);
        switchStatus = rootView.findViewById(R.id.msg_switch_status);
        filterStatus = rootView.findViewById(R.id.msg_filter_status);
    }

    public void clearAtMe() {
        atMeMessage = null;
        atMeContainer.setVisibility(GONE);
    }

    public void setupListeners() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 5dp above every item, the first one included.
                outRect.top += DensityUtils.dpToPx(5);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled list is judged. canScrollVertically(1) is true while rows remain
                // below, so the tip offers "回到最新位置" and auto-follow stops; once the list rests at
                // the bottom, auto-follow resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    if (recyclerView.canScrollVertically(1)) {
                        // 未滚动到底部
                        tipsView.setTipsText("回到最新位置");
                        tipsView.setVisibility(VISIBLE);
                        autoScrollEnabled = false;
                    } else {
                        autoScrollEnabled = true;
                    }
                }
            }
        });
        // Tracks finger contact so onNewMessage does not yank the list while the user holds it;
        // returns false so RecyclerView still handles the scroll. ACTION_CANCEL also ends the touch.
        recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch hides any showing tip, since the user is now steering the list.
                    tipsView.setVisibility(GONE);
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    break;
            }
            return false;
        });

        // The adapter is created here rather than in a field initializer, so an overridden
        // createAdapter runs after the views are bound.
        createAdapter();
        recyclerView.setAdapter(adapter);

        inputButton.setOnClickListener(v -> {
            // Banned mode (2) swallows the tap. In closed mode (1) the tap would still reach the
            // delegate, but applyClosedState hides the button.
            if (inputMode == 2) {
                return;
            }
            if (delegate != null) {
                delegate.onInputClick();
            }
        });
        filterStatus.setOnClickListener(v -> {
            // The toggle runs first, so the check below sees the new state: the event is logged
            // only when the filter has just been switched on, tagged as live or replay.
            toggleFilter();
            if (adapter.isFilterEnabled()) {
                ClickLogger.logEvent(40011742L, "course", isLiveRoom() ? "直播课" : "回放课");
            }
        });
        switchStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    // Passes the state before the click, which is true for both closed and banned.
                    // inputMode itself changes only when an apply*State method is called.
                    delegate.onInputClosedChanged(isInputClosed());
                }
            }
        });

        tipsView.setOnClickListener(v -> {
            tipsView.setVisibility(GONE);
            // Jumps without animation to the last adapter position, which holds the newest
            // message.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        });
        atMeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls first, then notifies the delegate; scrollToMessage skips a mention that
                // is no longer in the adapter.
                if (atMeMessage != null) {
                    scrollToMessage(atMeMessage);
                }
                if (delegate != null) {
                    delegate.onAtMeClick();
                }
            }
        });
    }

    public final boolean isLiveRoom() {
        // False when no delegate is set, so events logged before setDelegate are tagged as replay.
        return this.delegate != null && delegate.isLive();
    }

    public void showAtMe(Message message) {
        atMeMessage = message;
        atMeContainer.setVisibility(VISIBLE);
    }

    public void applyBannedState() {
        // Mode 2 hides the list, disables the switch with the ban icon and greys the hint to
        // "老师已关闭评论". The filter is made INVISIBLE, so it still holds its layout space; the mention
        // chip is left as it was.
        inputMode = 2;

        recyclerView.setVisibility(GONE);

        inputButton.setBackgroundResource(getBanMsgBackgroundRes());
        if (inputButtonVisible) {
            inputButton.setVisibility(VISIBLE);
        }

        switchStatus.setEnabled(false);
        switchStatus.setImageResource(getBanIconResId());

        inputDivider.setVisibility(GONE);
        inputTips.setText("老师已关闭评论");
        inputTips.setTextColor(getBanMsgTextColor());

        filterStatus.setVisibility(INVISIBLE);
        tipsView.setVisibility(GONE);
    }

    public void applyClosedState() {
        // Mode 1 hides the list, mention chip, input button and filter with GONE, and leaves the
        // switch enabled so chat can be reopened. atMeMessage is kept so that reopening can
        // restore the chip.
        inputMode = 1;

        recyclerView.setVisibility(GONE);
        atMeContainer.setVisibility(GONE);

        inputButton.setBackgroundResource(getUnBanMsgBackgroundRes());
        inputButton.setVisibility(GONE);

        switchStatus.setEnabled(true);
        switchStatus.setImageResource(getCloseIconResId());

        inputDivider.setVisibility(VISIBLE);
        inputTips.setText("输入内容 ~");
        inputTips.setTextColor(getUnBanMsgTextColor());

        filterStatus.setVisibility(GONE);
        tipsView.setVisibility(GONE);

        ClickLogger.logEvent(40011743L, "course", isLiveRoom() ? "直播课" : "回放课");
    }

    public void applyOpenState() {
        // Mode 0 restores the list and the filter. The mention chip returns only if a mention is
        // pending, and the button only if inputButtonVisible allows it; tipsView is not touched
        // here.
        inputMode = 0;

        recyclerView.setVisibility(VISIBLE);
        if (atMeMessage != null) {
            atMeContainer.setVisibility(VISIBLE);
        }

        inputButton.setBackgroundResource(getUnBanMsgBackgroundRes());
        if (inputButtonVisible) {
            inputButton.setVisibility(VISIBLE);
        }

        switchStatus.setEnabled(true);
        switchStatus.setImageResource(getOpenIconResId());

        inputDivider.setVisibility(VISIBLE);
        inputTips.setText("输入内容 ~");
        inputTips.setTextColor(getUnBanMsgTextColor());

        filterStatus.setVisibility(VISIBLE);
    }

    public final void scrollToMessage(Message message) {
        // indexOf gives a negative index for a message that is not in the adapter, for example
        // after clearAdapterItems, and the scroll is then skipped.
        int index = adapter.indexOf(message);
        if (index >= 0) {
            recyclerView.smoothScrollToPosition(index);
        }
    }

    /**
     * The resource hooks below are overridden by the portrait subclass; the base values go with
     * the landscape layout returned by getLayoutId.
     */
    public int getBanIconResId() {
        return R.drawable.video_explore_message_switch_ban;
    }

    public int getBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_4c_30;
    }

    /**
     * #66FFFFFF is white at alpha 0x66 (102/255, about 40%), which is dimmer than the open-state
     * #FFFFFF.
     */
    public int getBanMsgTextColor() {
        return Color.parseColor("#66FFFFFF");
    }

    public int getCloseIconResId() {
        return R.drawable.video_explore_message_switch_close;
    }

    public int getLayoutId() {
        return R.layout.green_message_view_land;
    }

    public int getOpenIconResId() {
        return R.drawable.video_explore_message_switch_open;
    }

    public int getUnBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_66_30;
    }

    public int getUnBanMsgTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    public final void toggleFilter() {
        // Each call flips the adapter filter. The label names the mode the next tap switches to,
        // so it reads "全部评论" while the filter is on and "只看老师" while it is off.
        if (adapter.isFilterEnabled()) {
            adapter.disableFilter();
            filterStatus.setText("只看老师");
        } else {
            adapter.enableFilter();
            filterStatus.setText("全部评论");
        }
    }

    public final boolean isInputClosed() {
        // True for both closed (1) and banned (2).
        return inputMode != 0;
    }

    /**
     * Always adds the message even while the list is hidden; scrolls to it only when auto-scroll
     * is on and no finger is down, otherwise shows the "新消息" banner unless a finger is down or
     * the chat is closed.
     */
    public void onNewMessage(@NonNull Message message) {
        adapter.addMessage(message);
        if (autoScrollEnabled && !touching) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else if (!touching && !isInputClosed()) {
            tipsView.setTipsText("新消息");
            tipsView.setVisibility(VISIBLE);
        }
        // The mention check does not depend on scrolling. In banned mode (2) the else branch runs,
        // so the chip is shown at once.
        if (message.isAtSomebody(AccountManager.getInstance().getUserId())) {
            if (inputMode == 1) {
                // Kept pending; applyOpenState shows it when chat reopens.
                atMeMessage = message;
            } else {
                showAtMe(message);
            }
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setFadingEdgeEnabled(boolean enabled) {
        recyclerView.setVerticalFadingEdgeEnabled(enabled);
    }

    public void setInputBarVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's layout space.
        inputBar.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setInputBtnVisible(boolean visible) {
        // Stored so that later apply*State calls keep this choice.
        inputButtonVisible = visible;
        if (visible) {
            inputButton.setVisibility(VISIBLE);
            // Re-anchors the filter label. When the button shows, the label starts after the
            // button and endToEnd is 0, ConstraintLayout's parent id. When the button is hidden,
            // the label starts after the switch and endToEnd is -1, which means unset.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) filterStatus.getLayoutParams();
            layoutParams.startToEnd = inputButton.getId();
            layoutParams.endToEnd = 0;
        } else {
            inputButton.setVisibility(GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) filterStatus.getLayoutParams();
            layoutParams.startToEnd = switchStatus.getId();
            layoutParams.endToEnd = -1;
        }
    }

    /**
     * Host callbacks; every call site checks delegate for null, so the view still works when no
     * delegate is set.
     */
    public interface Delegate {

        /**
         * 当前是直播课
         */
        boolean isLive();

        /**
         * 跳转到AtMe消息
         */
        void onAtMeClick();

        /**
         * 点击了开始输入按钮
         */
        void onInputClick();

        /**
         * 点击了开关按钮
         * @param isClosed 点击前是关闭状态
         */
        void onInputClosedChanged(boolean isClosed);
    }
}
