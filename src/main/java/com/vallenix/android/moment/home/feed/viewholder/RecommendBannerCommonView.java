/*
 * Shows a one-line announcement banner and routes a tap by banner type and link form. It logs an
 * exposure event on each bind, and click events after each tap. The two static loggers are also
 * used by the sign-in banner, so both banner kinds share event fields and click ids. binding is
 * created in initLayout and must exist before bind runs.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentRecommendCommonBannerBinding;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.PageNames;
import unnamed.RouteRequest;
import unnamed.Router;

public class RecommendBannerCommonView extends FbLinearLayout {

    /**
     * Assigned in initLayout; bind dereferences it, so initLayout has to run first.
     */
    public MomentRecommendCommonBannerBinding binding;

    public RecommendBannerCommonView(Context context) {
        super(context);
    }

    public RecommendBannerCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendBannerCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exposure and click share this builder. The page name comes from the position, the area and
     * source are fixed labels, and the numeric id is sent as a string.
     */
    public static void logBannerEvent(String eventName, RecommendBanner banner, int position) {
        String currentPage = PageNames.pageName(position);
        EventTracker.create()
                .put("current_page", currentPage)
                .put("banner_belong_area", "公告栏")
                .put("banner_source", "人工配置")
                .put("banner_name", banner.getContent())
                .put("banner_id", String.valueOf(banner.getId()))
                .put("jump_url", banner.getJumpUrl())
                .log(eventName);
    }

    /**
     * Picks one of three click ids by banner type: 1, 2, or any other value.
     */
    public static void logBannerClick(RecommendBanner banner) {
        if (banner.getBannerType() == 1) {
            ClickLogger.logClick(30060004L);
        } else if (banner.getBannerType() == 2) {
            ClickLogger.logClick(30060002L);
        } else {
            ClickLogger.logClick(30050017L);
        }
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // attachToParent is true, so the inflated content becomes a child of this layout.
        binding = MomentRecommendCommonBannerBinding.inflate(inflater, this, true);
    }

    public void bind(final RecommendBanner banner, final int position) {

        binding.contentView.setText(banner.getContent());
        binding.contentView.setSelected(true);

        setOnClickListener((View v) -> {
                String jumpUrl = banner.getJumpUrl();
                // 如果是完整的H5链接，走browser
                if (banner.getBannerType() == 2
                        && (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://"))) {
                    Router.getInstance().open(getContext(), new RouteRequest.RouteBuilder()
                            .path("/browser")
                            .param("title", "问答规则说明")
                            .param("url", jumpUrl)
                            .build());
                // 其他外链，走browser
                } else if (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://")) {
                    Router.getInstance().open(getContext(), new RouteRequest.RouteBuilder()
                            .path("/browser")
                            .param("url", jumpUrl)
                            .build());
                // 其他不带http的，走通用URL路由
                } else {
                    // Links with neither an http nor an https prefix go to the generic URL router.
                    Router.getInstance().openUrl(getContext(), jumpUrl);
                }
                // Both click logs run after routing, whichever branch was taken.
                logBannerClick(banner);
                logBannerEvent("fb_banner_click", banner, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Exposure is logged on every bind, so rebinding the same banner logs it again.
        logBannerEvent("fb_banner_exposure", banner, position);
    }
}
