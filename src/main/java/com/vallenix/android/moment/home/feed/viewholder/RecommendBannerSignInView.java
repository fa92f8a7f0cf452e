/*
 * Shows a sign-in banner with its text, an optional jump hint and an arrow icon. A tap opens its
 * link and then clears the hint. Routing has no type-specific branch, and logging reuses
 * RecommendBannerCommonView's static loggers, so the event fields match the common banner. binding
 * is created in initLayout and must exist before bind runs.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentRecommendSignInBannerBinding;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.RouteRequest;
import unnamed.Router;

public class RecommendBannerSignInView extends FbLinearLayout {

    public MomentRecommendSignInBannerBinding binding;

    public RecommendBannerSignInView(Context context) {
        super(context);
    }

    public RecommendBannerSignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendBannerSignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the hint on the banner object as well as on screen, so a later bind of the same
     * banner keeps it empty. INVISIBLE keeps the icon's space, so the row does not shift.
     */
    private void setJumpContentGone(RecommendBanner banner) {
        banner.setJumpContent("");
        binding.jumpContentView.setText("");
        binding.drawIconView.setVisibility(INVISIBLE);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        binding = MomentRecommendSignInBannerBinding.inflate(inflater, this, true);
    }

    public void bind(final RecommendBanner banner, final int position) {

        binding.contentView.setText(banner.getContent());
        binding.contentView.setSelected(true);
        binding.jumpContentView.setText(banner.getJumpContent());
        // The arrow icon follows the hint: invisible when the hint is empty, visible otherwise.
        binding.drawIconView.setVisibility(TextUtils.isEmpty(banner.getJumpContent()) ? INVISIBLE : VISIBLE);

        setOnClickListener((View v) -> {
                String jumpUrl = banner.getJumpUrl();
                // Unlike the common banner, any http or https link opens the browser with no
                // title, whatever the banner type.
                if (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://")) {
                    Router.getInstance().open(getContext(), new RouteRequest.RouteBuilder()
                            .path("/browser")
                            .param("url", jumpUrl)
                            .build());
                    // 其他不带http的，走通用URL路由
                } else {
                    Router.getInstance().openUrl(getContext(), jumpUrl);
                }
                // The hint is cleared after navigation on every tap, including repeat taps.
                setJumpContentGone(banner);
                RecommendBannerCommonView.logBannerClick(banner);
                RecommendBannerCommonView.logBannerEvent("fb_banner_click", banner, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Exposure is logged on every bind, just as in the common banner.
        RecommendBannerCommonView.logBannerEvent("fb_banner_exposure", banner, position);
    }
}
