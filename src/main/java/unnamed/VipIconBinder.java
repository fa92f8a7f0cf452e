/*
 * Shows or hides a member icon from MemberIconInfo. When it is shown, a click logs prepareId,
 * opens the info's jump URL through the Router with a fixed "fb_source" parameter and is tracked,
 * and the icon image is loaded from the info's URL.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VipIconBinder {
    /**
     * 绑定 ImageView，根据状态显示/隐藏，并设置点击事件
     */
    public static void bindVipIcon(@NonNull ImageView iconView, MemberIconInfo info, long prepareId) {
        // A null info or one that says not to show hides the icon and returns, so no new click
        // listener is set and no image is loaded.
        if (info == null || !info.isShowVip()) {
            // 不显示
            iconView.setVisibility(View.GONE);
            return;
        }


        // 显示 View
        iconView.setVisibility(View.VISIBLE);

        // The listener captures info and prepareId from this bind; binding the same view again
        // replaces it.
        iconView.setOnClickListener(view -> {
            // 打点
            ClickLogger.log(prepareId);

            // 跳转 URL
            Router router = Router.getInstance();
            Context context = iconView.getContext();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(info.getJumpUrl());
            // Every jump from this icon carries the same fixed source value, "member_sign".
            builder.addParam("fb_source", "member_sign");
            router.open(context, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        // 加载图片
        ImageLoader.with(iconView)
                .load(info.getVipIconUrl())
                .into(iconView);
    }
}
