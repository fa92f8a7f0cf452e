/*
 * Models the advert shown on a one-to-one course screen and the views that display it.
 * OneToOneCourseAdvert carries a bannerType code and a raw JSON payload, and lazily converts the
 * payload into one of three data classes chosen by that code. AdvertInfo pairs an AdvertType with
 * untyped data for the view model's observable. Each advert view inflates its own layout and
 * implements the exposure contract: needExposure stays true until onExposed first runs, and
 * onExposed sends an EventReporter event at least on that first exposure.
 */
package com.vallenix.android.business.advert.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.advert.R;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.regex.Pattern;

import unnamed.BaseViewModel;
import unnamed.DisplayUtils;
import unnamed.EventReporter;
import unnamed.ExposableView;
import unnamed.JsonUtils;
import unnamed.ObservableValue;
import unnamed.SvgaDrawable;
import unnamed.SvgaParser;
import unnamed.SvgaVideoEntity;

public class ReportAdvertLogic {

    public static class AdvertViewModel extends BaseViewModel {
        public ObservableValue<AdvertInfo> advertInfoData = new ObservableValue<>(); // 广告信息数据
    }
    
    public enum AdvertType {
        LECTURE,
        ONE2ONE_COUPON,
        ONE2ONE_COURSE_SCORE,
        ONE2ONE_IMAGE,
    }

    /**
     * advertData is typed Object, so a consumer has to cast it according to advertType.
     */
    public static class AdvertInfo extends BaseData {
        public AdvertType advertType;
        public Object advertData;
        public AdvertInfo(AdvertType advertType, Object advertData) {
            this.advertType = advertType;
            this.advertData = advertData;
        }
    }

    /** {0} {1}这种格式的占位 */
    private static Pattern placeholderPattern = Pattern.compile("\\{([0-9])\\}");

    /**
     * 广告展示上报接口
     */
    public interface ReportableAdvert extends ExposableView {
    }

    /**
     * 1v1答题广告，投放类型枚举
     */
    public static class OneToOneCourseAdvert extends BaseData {

        /**
         * 优惠券
         */
        public static final int ADVERT_TYPE_COUPON = 1;
        /**
         * 目标得分
         */
        public static final int ADVERT_TYPE_SCORE = 2;
        /**
         * 图片广告
         */
        public static final int ADVERT_TYPE_IMAGE = 3;

        // 展示的广告类型
        public int bannerType;
        // 对应bannerType的json数据
        JsonElement payload;
        // 缓存 advertInfo 对象
        private transient Object advertInfo;

        /**
         * Parses payload on the first call and caches the result in advertInfo, so later calls
         * skip the JSON work; bannerType 1 yields One2OneDefaultAdvert, 2 yields
         * One2OneScoreAdvert and 3 yields One2OneImageAdvert.
         */
        public Object getAdvertInfo() {
            if (advertInfo != null) {
                return advertInfo;
            }
            switch (bannerType) {
                case ADVERT_TYPE_COUPON:
                    advertInfo = JsonUtils.fromJson(payload.toString(), One2OneDefaultAdvert.class);
                    break;
                case ADVERT_TYPE_SCORE:
                    advertInfo = JsonUtils.fromJson(payload.toString(), One2OneScoreAdvert.class);
                    break;
                case ADVERT_TYPE_IMAGE:
                    advertInfo = JsonUtils.fromJson(payload.toString(), One2OneImageAdvert.class);
                    break;
            }
            // Any other bannerType matches no case, so null is returned and nothing is cached, and
            // the next call runs the switch again.
            return advertInfo;
        }

    }

    /**
     * 1v1优惠券广告
     */
    public static class One2OneDefaultAdvert extends BaseData {
        public CouponTemplate userCouponTemplate;
    }

    /**
     * 1v1提分广告
     */
    public static class One2OneScoreAdvert extends BaseData {
        public ScoreInfo forecast;
        // 折扣金额
        @SerializedName("bestPromotion")
        public float discountMoney;
        // 跳转路径
        public String jumpPath;
        // title参数，使用占位符
        public String title;
        public String[] titleArgs;
        // subTitle参数，使用占位符标记为{0}, {1}
        public String subTitle;
        public String[] subTitleArgs;
    }

    /**
     * 1v1 图片广告
     */
    public static class One2OneImageAdvert extends BaseData {
        // 图片链接
        public String imageUrl;
        // 跳转链接
        public String jumpPath;
    }

    /**
     * 预估分数
     */
    public static class ScoreInfo extends BaseData {
        public boolean hasForecast;
        // 预估分
        public double forecastScore;
        public double score;
    }

    /**
     * 1v1的优惠券or提分广告View
     */
    public static class One2OneScoreAdvertView extends LinearLayout implements ReportableAdvert {
        /**
         * Counts onExposed calls; only the zero check in needExposure reads it.
         */
        private int exposureCount = 0; // 曝光次数

        /**
         * All constructors end here; inflating with attachToRoot true adds the layout's views as
         * children of this LinearLayout, which findViewById later relies on.
         */
        public One2OneScoreAdvertView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            LayoutInflater.from(context).inflate(R.layout.onetoone_advert_score_view, this, true);
        }

        public One2OneScoreAdvertView(Context context) {
            // Chains to the two-argument constructor with null attributes, which in turn passes
            // defStyle 0.
            this(context, null);
        }

        public One2OneScoreAdvertView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }
        // 播放svga动画
        private void playScoreAnimation() {
            // The image view is looked up in the inflated layout, and the drawable is set only
            // when the parser reports completion through the callback.
            SvgaParser parser = new SvgaParser(getContext());
            SVGAImageView svgaImageView = (SVGAImageView) findViewById(R.id.onetoone_score_svga);
            parser.parse("onetoone_advert_score_increase.svga", new SvgaParser.ParseCallback() {
                @Override
                public void onComplete(SvgaVideoEntity svgaVideoEntity) {
                    SvgaDrawable drawable = new SvgaDrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    // Plays the animation once and, with clearsAfterStop false, keeps the final
                    // frame showing instead of clearing the view when it stops.
                    svgaImageView.setLoops(1);
                    svgaImageView.setClearsAfterStop(false);
                    svgaImageView.a();
                }

                // A parse failure is ignored, leaving the image view as it was.
                @Override
                public void onError() {
                }
            });
        }

        @Override
        public void onExposed() {
            // Each call increments the count, replays the animation and reports again, so the
            // once-only behavior depends on the caller checking needExposure first.
            exposureCount++;
            playScoreAnimation();
            EventReporter.report(20018012L, new Object[0]);
        }

        @Override
        public boolean needExposure() {
            return exposureCount == 0; // 没有展示过，才需要触发曝光上报。
        }

        /**
         * Returns 25 dp converted to pixels by DisplayUtils.dp2px.
         */
        @Override
        public int getExposureHeight() {
            return DisplayUtils.dp2px(25.0F);
        }

        @Override
        public View getView() {
            return this;
        }
    }

    /**
     * 1v1的优惠券or提分广告View
     */
    public static class One2OneDefaultAdvertView extends LinearLayout implements ReportableAdvert {
        /**
         * Same exposure counter as the score view; this view reports on exposure but plays no
         * animation.
         */
        private int exposureCount = 0; // 曝光次数

        public One2OneDefaultAdvertView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            // Inflates the default advert layout into this view; the shorter constructors delegate
            // here.
            LayoutInflater.from(context).inflate(R.layout.onetoone_advert_default_view, this, true);
        }

        public One2OneDefaultAdvertView(Context context) {
            this(context, null);
        }

        public One2OneDefaultAdvertView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @Override
        public void onExposed() {
            // Reports on every call; only needExposure, which turns false after the first call,
            // limits it to once.
            exposureCount++;
            EventReporter.report(20018016L, new Object[0]);
        }

        @Override
        public boolean needExposure() {
            return exposureCount == 0; // 没有展示过，才需要触发曝光上报。
        }

        @Override
        public int getExposureHeight() {
            return DisplayUtils.dp2px(25.0F);
        }

        @Override
        public View getView() {
            return this;
        }

    }

    /**
     * 1v1的图片广告View
     */
    public static class One2OneImageAdvertView extends LinearLayout implements ReportableAdvert {
        /**
         * Becomes true on the first onExposed and is never reset, so needExposure is true only
         * before the first exposure.
         */
        boolean advertShown = false;

        public One2OneImageAdvertView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            LayoutInflater.from(context).inflate(R.layout.onetoone_advert_image, this, true);
        }

        public One2OneImageAdvertView(Context context) {
            this(context, null);
        }

        public One2OneImageAdvertView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @Override
        public void onExposed() {
            // Unlike the other two views, the report itself is guarded, so repeated onExposed
            // calls send the event just once.
            if (!advertShown) {
                EventReporter.report(20017071L, new Object[0]);
            }
            advertShown = true;
        }

        @Override
        public boolean needExposure() {
            return !advertShown; // 没有展示过，才需要触发曝光上报。
        }

        /**
         * Uses 35 dp, taller than the 25 dp of the other two views.
         */
        @Override
        public int getExposureHeight() {
            return DisplayUtils.dp2px(35.0F);
        }

        @Override
        public View getView() {
            return this;
        }

    }

}
