/*
 * Renders one recruitment-notice article as a feed row, and exposes the status color, status text
 * and tag helpers as static methods that other views can use. bind is the entry point. It picks
 * either the full layout, with avatar, name and feedback icon, or a light layout that drops those
 * and may show a job line. It then fills the title, region, course, date, enrollment badge and
 * feedback. Views are resolved once in inflateLayout and then reused, so each bind helper sets
 * both the content and the visibility of the views it touches; this keeps a recycled row from
 * showing stale state from another article.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils;
import unnamed.ArticleActionMenu;
import unnamed.MomentIconSpans;
import unnamed.TimeUtils;
import unnamed.StringUtils2;

public class ZhaokaoView extends FbLinearLayout {

    /**
     * These fields are null until ButterKnife.bind in inflateLayout assigns them.
     */
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.feedback)
    public ImageView feedbackView;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.enroll_status)
    public RoundCornerButton enrollStatus;
    @BindView(R.id.region)
    public TextView regionView;
    @BindView(R.id.region_space)
    public View regionSpaceView;
    @BindView(R.id.course_space)
    public View courseSpaceView;
    @BindView(R.id.course)
    public TextView courseView;
    @BindView(R.id.divider)
    public View dividerView;
    @BindView(R.id.divider_light)
    public View dividerLightView;
    @BindView(R.id.job_container)
    public View jobContainer;
    @BindView(R.id.proper_job)
    public TextView properJobView;
    @BindView(R.id.recruit_num)
    public TextView recruitNumView;
    @BindView(R.id.date)
    public TextView dateView;

    public ZhaokaoView(Context context) {
        super(context);
    }

    public ZhaokaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps enrollment status codes 1 to 5 to background colors; any other code returns 0, which
     * callers can test as meaning no color.
     */
    public static int getStatusBgColor(Context context, int status) {
        switch (status) {
            case 1://即将报名
                return context.getResources().getColor(R.color.moment_bg_color_begin);
            case 2://正在报名
                return context.getResources().getColor(R.color.moment_bg_color_running);
            case 3://结束报名
                return context.getResources().getColor(R.color.moment_bg_color_end);
            case 4://即将截止
                return context.getResources().getColor(R.color.moment_bg_color_end_before);
            case 5://成绩通知
                return context.getResources().getColor(R.color.moment_bg_color_notify);
            default:
                return 0;
        }
    }

    /**
     * Uses the same codes as getStatusBgColor; bindEnrollStatus treats the 0 returned for an
     * unknown code as the signal to hide the badge.
     */
    public static int getStatusTextColor(Context context, int status) {
        switch (status) {
            case 1://即将报名
                return context.getResources().getColor(R.color.fbui_color_begin);
            case 2://正在报名
                return context.getResources().getColor(R.color.fbui_color_running);
            case 3://结束报名
                return context.getResources().getColor(R.color.fbui_color_end);
            case 4://即将截止
                return context.getResources().getColor(R.color.fbui_color_end_before);
            case 5://成绩通知
                return context.getResources().getColor(R.color.fbui_color_notify);
            default:
                return 0;
        }
    }

    /**
     * Scans the tags in order, keeps the first match for each slot, and stops once both slots are
     * filled; either side of the pair is null when no tag matches. Example: tags (type 2, "A"),
     * (type 1 level 1, "B"), (type 1 level 0, "C") give region "C" and course "A".
     */
    public static Pair<String, String> getRegionAndCourseTags(Article article) {
        String region = null;
        String course = null;
        // An empty tag list yields a pair of nulls.
        if (!CollectionUtils.isEmpty(article.getTagsList())) {
            for (ArticleTag tag : article.getTagsList()) {
                // type 1 at level 0 is the region tag, type 2 the course tag
                if (StringUtils2.isEmpty(region) && tag.getType() == 1 && tag.getLevel() == 0) {
                    region = tag.getName();
                }
                if (StringUtils2.isEmpty(course) && tag.getType() == 2) {
                    course = tag.getName();
                }
                if (!StringUtils2.isEmpty(region) && !StringUtils2.isEmpty(course)) {
                    break;
                }
            }
        }
        return new Pair<>(region, course);
    }

    public static void bindEnrollStatus(RoundCornerButton enrollStatus, Article article) {
        // Only articles in the recruitment category show a badge; for all others the badge is
        // hidden and its content is left untouched.
        if (Article.isZhaoKao(article.getCategory())) {
            enrollStatus.setVisibility(View.VISIBLE);
            int color = getStatusTextColor(enrollStatus.getContext(), article.getEnrollStatus());
            // An unknown status hides the badge again, but the colors and the null text from
            // getEnrollStatusText are still applied to the hidden view.
            if (color == 0) {
                enrollStatus.setVisibility(View.GONE);
            }
            enrollStatus.setBgColor(getStatusBgColor(enrollStatus.getContext(), article.getEnrollStatus()));
            enrollStatus.setTextColor(color);
            enrollStatus.setText(getEnrollStatusText(article.getEnrollStatus()));
        } else {
            enrollStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for any code outside 1 to 5.
     */
    public static String getEnrollStatusText(int enrollStatus) {
        switch (enrollStatus) {
            case 1://即将报名
                return "即将报名";
            case 2://正在报名
                return "正在报名";
            case 3://结束报名
                return "结束报名";
            case 4://即将截止
                return "即将截止";
            case 5://成绩通知
                return "成绩通知";
        }
        return null;
    }

    @Override
    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflates with this view as the parent; binding must come after inflation, because
        // ButterKnife looks the fields up among the inflated children.
        inflater.inflate(R.layout.moment_zhaokao_item_view, this);

        ButterKnife.bind(this);
    }

    public void bind(Article article, ArticleActionMenu actionMenu, boolean isLight) {
        // A null article returns early, so the row keeps showing whatever it was last bound to.
        if (article == null) {
            return;
        }
        // Light mode hides the avatar, name and feedback icon, but bindFeedback runs later and
        // shows the feedback icon again whenever actionMenu has an onShare handler.
        if (isLight) {
            setGroupVisible(GONE);
            dividerView.setVisibility(GONE);
            dividerLightView.setVisibility(VISIBLE);
            // Both job binders run even when the first one shows content, because each must set
            // its own view's visibility; the container shows if either line has content.
            boolean hasProperJob = bindProperJob(article);
            boolean hasRecruitNum = bindRecruitNum(article);
            boolean bindJobContainer = hasProperJob || hasRecruitNum;
            if (bindJobContainer) {
                jobContainer.setVisibility(VISIBLE);
            } else {
                jobContainer.setVisibility(GONE);
            }
        } else {
            setGroupVisible(VISIBLE);
            dividerView.setVisibility(VISIBLE);
            dividerLightView.setVisibility(GONE);
            // Full mode hides the job container without binding the job lines, so text from an
            // earlier light bind stays in those hidden views.
            jobContainer.setVisibility(GONE);
        }

        bindTitle(article);
        bindRegionAndDate(article);
        bindEnrollStatus(enrollStatus, article);
        bindFeedback(article, actionMenu);

        // The listener is replaced on every bind, so it always refers to the latest article and
        // menu.
        setOnClickListener(v -> {
            if (actionMenu != null && actionMenu.onOpenDetail != null) {
                // Marking the article read and redrawing the title first switches the title to the
                // read color before the detail opens; without onOpenDetail, the click is only
                // tracked.
                article.setRead(true);
                bindTitle(article);
                actionMenu.onOpenDetail.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setGroupVisible(int visible) {
        avatarView.setVisibility(visible);
        nameView.setVisibility(visible);
        feedbackView.setVisibility(visible);
    }

    public final void hideFeedback() {
        feedbackView.setVisibility(GONE);
    }

    public final void showFeedback() {
        feedbackView.setVisibility(VISIBLE);
    }

    /**
     * Shows the icon and wires it to onShare only when a share handler exists; otherwise the icon
     * is hidden.
     */
    public final void bindFeedback(final Article article, ArticleActionMenu actionMenu) {
        if (actionMenu != null && actionMenu.onShare != null) {
            showFeedback();
            feedbackView.setOnClickListener(v -> {
                actionMenu.onShare.apply(article);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            hideFeedback();
        }
    }

    /**
     * Returns true when the match line is shown. Type 1 builds three colored pieces, so matchNum 3
     * reads as the prefix, then a yellow 3, then the unit. Type 2 shows a fixed text. Any other
     * type, or missing announcement info or tag, hides the line.
     */
    public final boolean bindProperJob(Article article) {
        Article.MatchPositionTag matchPositionTag;
        boolean hide = false;
        // Clearing the text first stops a recycled row from keeping a previous article's text when
        // the line ends up hidden.
        properJobView.setText("");
        if (article.getAnnouncementArticleInfoRet() != null
                && (matchPositionTag = article.getAnnouncementArticleInfoRet().matchPositionTag) != null) {
            int type = matchPositionTag.type;
            if (type == 1) {//是
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("适合职位");
                // Each SpanUtils color call applies to the piece appended just before it.
                spanUtils.setForegroundColor(getResources().getColor(R.color.fb_dark));
                spanUtils.append(String.valueOf(matchPositionTag.matchNum));
                spanUtils.setForegroundColor(getResources().getColor(R.color.fb_yellow));
                spanUtils.append("个");
                spanUtils.setForegroundColor(getResources().getColor(R.color.fb_dark));
                properJobView.setText(spanUtils.create());
            } else if (type == 2) {//不确定
                properJobView.setText("可能有适合职位");
            } else {//隐藏
                hide = true;
            }
        } else {
            hide = true;
        }
        if (hide) {
            properJobView.setVisibility(GONE);
        } else {
            properJobView.setVisibility(VISIBLE);
        }
        return !hide;
    }

    /**
     * Returns true when the line is shown. The count part appears only when positionNum is
     * positive, and the headcount part only when recruitNumRet is non-empty. positionNum 5 with
     * recruitNumRet "20" gives both parts joined with no separator, while 0 with an empty string
     * hides the line.
     */
    public final boolean bindRecruitNum(Article article) {
        boolean hidden = false;
        recruitNumView.setText("");
        StringBuilder sb = new StringBuilder();
        if (article.getAnnouncementArticleInfoRet() != null) {
            if (article.getAnnouncementArticleInfoRet().positionNum > 0) {
                sb.append(String.format("%d个职位", article.getAnnouncementArticleInfoRet().positionNum));
            }

            if (!TextUtils.isEmpty(article.getAnnouncementArticleInfoRet().recruitNumRet)) {
                sb.append(String.format("招%s人", article.getAnnouncementArticleInfoRet().recruitNumRet));
            }
        }
        if (sb.length() > 0) {
            recruitNumView.setText(sb);
            recruitNumView.setVisibility(VISIBLE);
        } else {
            recruitNumView.setVisibility(GONE);
            hidden = true;
        }
        return !hidden;
    }

    /**
     * The region and its spacer always share visibility. An issue time of 0 or less hides the
     * date.
     */
    public final void bindRegionAndDate(Article article) {
        Pair<String, String> pair = getRegionAndCourseTags(article);
        final String region = pair.first;
        final String course = pair.second;
        if (StringUtils2.isEmpty(region)) {
            regionView.setVisibility(View.GONE);
            regionSpaceView.setVisibility(View.GONE);
        } else {
            regionView.setText(region);
            regionView.setVisibility(View.VISIBLE);
            regionSpaceView.setVisibility(View.VISIBLE);
        }

        if (StringUtils2.isEmpty(course)) {
            courseView.setVisibility(View.GONE);
        } else {
            courseView.setText(course);
            courseView.setVisibility(View.VISIBLE);
        }

        if (article.getIssueTime() > 0) {
            dateView.setVisibility(View.VISIBLE);
            String dateStr = TimeUtils.formatTime(article.getIssueTime());
            dateView.setText(dateStr);
        } else {
            dateView.setVisibility(View.GONE);
        }
        // The spacer between course and date shows only when both of them are visible, so neither
        // text is left with a dangling gap.
        if (article.getIssueTime() > 0 && !StringUtils2.isEmpty(course)) {
            courseSpaceView.setVisibility(View.VISIBLE);
        } else {
            courseSpaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps to the light divider without touching any other view; calling bind with isLight false
     * switches it back.
     */
    public void showLightDivider() {
        dividerView.setVisibility(View.GONE);
        dividerLightView.setVisibility(View.VISIBLE);
    }

    /**
     * Each highlight is a start offset and a length into the final text, which already contains
     * any show-type icon prefix; for example, {2, 3} colors characters 2 to 4. Every range must
     * fit inside the builder, since setSpan rejects spans that reach past its end.
     */
    public final void bindTitle(Article article) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        MomentIconSpans.appendShowTypeIcon(article.getShowType(), builder);
        builder.append(article.getTitle());
        int color = getResources().getColor(com.vallenix.android.common.R.color.yellow_default);
        if (article.getHighlights() != null) {
            for (int[] hit : article.getHighlights()) {
                builder.setSpan(
                        new ForegroundColorSpan(color),
                        hit[0],
                        hit[0] + hit[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        titleView.setText(builder);
        // The read state picks between two title colors; the click handler calls this method again
        // so the change shows at once.
        titleView.setTextColor(article.isRead() ? getResources().getColor(R.color.fbui_color_title_typ2)
                : getResources().getColor(R.color.fbui_color_tab_select_typ2));
    }
}
