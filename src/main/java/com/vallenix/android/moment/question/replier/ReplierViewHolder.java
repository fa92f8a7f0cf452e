/*
 * Row of a replier list that binds one user's avatar, name, auth info, VIP icon, answer statistics
 * and question price, and wires two taps. Tapping the price button opens the question-creation
 * route aimed at that user, but the signed-in user's own row shows a toast instead. Tapping
 * elsewhere on the row opens that user's moment home page. The View constructor fills the views
 * through ButterKnife, and bindUserInfo can run again on a recycled row, replacing its texts and
 * listeners.
 */
package com.vallenix.android.moment.question.replier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.AccountManager;
import unnamed.AvatarLoader;
import unnamed.ClickLogger;
import unnamed.VipIconBinder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;

public class ReplierViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.auth_info)
    public TextView authInfoView;
    @BindView(R.id.replier_info)
    public TextView replierInfoView;
    @BindView(R.id.replier_ask)
    public TextView replierAsk;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;

    /**
     * Inflates the row with attachToRoot set to false, because RecyclerView attaches item views
     * itself, then passes it to the binding constructor.
     */
    public ReplierViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_question_replier_item_view, parent, false));
    }

    public void bindUserInfo(UserInfo user) {
        // A null user leaves the row as it was, including the views and listeners from any earlier
        // bind.
        if (user == null) {
            return;
        }

        AvatarLoader.load(user, avatarView);
        nameView.setText(user.getDisplayName());
        // VIP users get the VIP name color and all others get moment_name_fb_black.
        nameView.setTextColor(nameView.getContext().getResources()
                .getColor(user.isShowVip() ? R.color.moment_name_vip : R.color.moment_name_fb_black));

        // Both branches set visibility because a recycled row may still hold the state of the
        // previous user. GONE also removes the empty line from the layout.
        if (StringUtils2.isEmpty(user.getAuthInfo())) {
            authInfoView.setVisibility(View.GONE);
        } else {
            authInfoView.setVisibility(View.VISIBLE);
            authInfoView.setText(user.getAuthInfo());
        }

        // The number passed here goes along with the member info; its meaning is defined by
        // VipIconBinder.
        VipIconBinder.bindVipIcon(vipIcon, user.getMemberInfo(), 10012931L);

        // For example, 12 replies, no label and 30 likes give '12 回答 · 30 获赞'. A non-empty label
        // replaces the likes part.
        String replierInfo = String.format("%s 回答 · ", user.getReplyNum());
        if (StringUtils2.isEmpty(user.getReplierLabel())) {
            replierInfo += String.format("%s 获赞", user.getAnswerLikeNum());
        } else {
            replierInfo += user.getReplierLabel();
        }

        replierInfoView.setText(replierInfo);

        // '#.##' keeps at most two decimals and drops trailing zeros, so 10.0 shows '￥10提问' and
        // 9.5 shows '￥9.5提问'.
        replierAsk.setText(String.format("￥%s提问", new DecimalFormat("#.##").format(user.getPrice())));
        replierAsk.setOnClickListener((v) -> {
            // Asking yourself is blocked by comparing the row's user id with the signed-in
            // account's id when the button is tapped.
            boolean onMyself = user.getUserId() == AccountManager.getInstance().getUserId();
            if (!onMyself) {
                ClickLogger.log(30090007L);
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.path("/moment/question/create");
                builder.addParam("targetUserId", user.getUserId());
                builder.addParam("targetUserName", user.getDisplayName());

                RouteRequest request = builder.build();
                Router.getInstance().open(itemView.getContext(), request);
            } else {
                ToastUtils.showShort("不可以向自己提问哦～");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        itemView.setOnClickListener((v) -> {
            ClickLogger.log(30090006L);

            RouteRequest.Builder builder = new RouteRequest.Builder();
            // The path holds the user id, so user 42 opens '/moment/home/42', with initTabType
            // passed as 3.
            builder.path(String.format("/moment/home/%s", user.getUserId()));
            builder.addParam("initTabType", 3);

            RouteRequest request = builder.build();
            Router.getInstance().open(itemView.getContext(), request);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public ReplierViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
