/*
 * Renders the header card of a lecture detail page: lecture title, time range, an optional bar
 * leading to extra episodes with an unread dot, and a row of function entries chosen from
 * LectureSummary flags. bind stores the course tag, lecture and summary in fields, fills the title
 * area and the episode bar, then calls refreshFuncItems. refreshFuncItems rebuilds funcItems and
 * lays the entries out either as one full-width bar or as a multi-slot row. The set...Visible
 * methods find entries in that list by type to toggle their red dots, so they only act after
 * refreshFuncItems has run. onExposure reads the stored fields and reports exposure under the same
 * conditions that create the bar and entries, so bind must come before it.
 */
package com.vallenix.android.ke.my.detail.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureSummary;
import com.vallenix.android.ke.databinding.MyLectureDetailTitleCardBinding;
import com.vallenix.android.ke.my.detail.utils.ExerciseUtil;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Callback;
import unnamed.DensityUtils;
import unnamed.ReadRecordUtils;
import unnamed.HeaderItem;
import unnamed.CourseTrackHelper;
import unnamed.QqGroupHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtil;
import unnamed.TimeFormatter;
import unnamed.UserFormUrls;

/**
 * The public fields are filled by bind and stay null until its first call; onExposure dereferences
 * them without checks.
 */
public class MyLectureDetailTitleCard extends FbLinearLayout implements HeaderItem {
    public MyLectureDetailTitleCardBinding binding;
    public String courseTag;
    public Lecture lecture;
    public LectureSummary lectureSummary;

    /**
     * One function entry. type tells which feature built it (1 agreement, 2 user info, 3/4/5 the
     * three group branches, 6 exercise). position is the entry's index in funcItems when it was
     * created, and it selects the slot in the multi-entry row.
     */
    public static class FuncItem {
        public int type;
        public int position;
        public String title;
        public int iconRes;

        @NonNull
        public View.OnClickListener clickListener;
        @Nullable
        public View.OnClickListener helpClickListener;

        public FuncItem(int type, int position, String title, int iconRes,
                        @NonNull View.OnClickListener clickListener,
                        @Nullable View.OnClickListener helpClickListener) {
            this.type = type;
            this.position = position;
            this.title = title;
            this.iconRes = iconRes;
            this.clickListener = clickListener;
            this.helpClickListener = helpClickListener;
        }

        @NonNull
        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getPosition() {
            return position;
        }

        @Nullable
        public View.OnClickListener getHelpClickListener() {
            return helpClickListener;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Cleared and rebuilt on each refreshFuncItems call. At most four entries can exist, because
     * only one of the three group branches can match, and the multi row has exactly four slots.
     */
    public final List<FuncItem> funcItems = new ArrayList<>();


    public MyLectureDetailTitleCard(Context context) {
        super(context);
    }

    public MyLectureDetailTitleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLectureDetailTitleCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        // attachToRoot is true, so the inflated views become children of this card and binding
        // points at them.
        binding = MyLectureDetailTitleCardBinding.inflate(inflater, this, true);
        // Full parent width, height wrapping the content.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * callback may be null; it is passed unchanged to refreshFuncItems, where it runs when the
     * agreement entry is clicked.
     */
    public void bind(@NonNull String courseTag,
                     @NonNull Lecture lecture,
                     @NonNull LectureSummary lectureSummary,
                     Callback<Void> callback) {
        this.courseTag = courseTag;
        this.lecture = lecture;
        this.lectureSummary = lectureSummary;
        binding.lectureTitle.setText(lecture.getTitle());
        binding.lectureTime.setText(TimeFormatter.formatTimeRange(lecture.getStartTime(), lecture.getEndTime()));

        // The bar shows only when the panel exists and holds at least one episode. A null panel or
        // a count of 0 hides it, which is also one of the two conditions for showing the divider.
        if (lectureSummary.getEpisodeSetPanel() != null && lectureSummary.getEpisodeSetPanel().getEpisodeCount() > 0) {
            binding.extraEpisodeBar.setVisibility(View.VISIBLE);
            binding.extraEpisodeBar.setOnClickListener(v -> {
                RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                // With courseTag "abc" and lecture id 12, the route becomes
                // "/abc/lecture/12/extra_episode_set/list".
                routeBuilder.uri(String.format("/%s/lecture/%s/extra_episode_set/list", courseTag, lecture.getId()));
                RouteRequest routeRequest = routeBuilder.build();
                Router.getInstance().open(binding.singleFuncEntryBar.getContext(), routeRequest);
                // Stores the click time under the key (lecture id, 0), the same key read below.
                // After a rebind the dot stays hidden until the panel's updated time passes this
                // moment.
                ReadRecordUtils.saveReadTime(lecture.getId(), 0, System.currentTimeMillis());
                // Hides the dot at once, without waiting for a rebind.
                binding.extraEpisodeRedDot.setVisibility(View.GONE);
                // Passes -1 in the slot where the last-watch card passes an episode id.
                CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "supplement.course");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.extraEpisodeCount.setText(String.format("%s节", lectureSummary.getEpisodeSetPanel().getEpisodeCount()));
            long lastWatchTime = ReadRecordUtils.getReadTime(lecture.getId(), 0);
            // The comparison is strict: updated time 5000 against last read 4000 shows the dot,
            // while equal values hide it.
            binding.extraEpisodeRedDot.setVisibility(lectureSummary.getEpisodeSetPanel().getUpdatedTime() > lastWatchTime ? View.VISIBLE : View.GONE);
        } else {
            binding.extraEpisodeBar.setVisibility(View.GONE);
        }
        refreshFuncItems(courseTag, lecture, lectureSummary, callback);
    }

    public final void refreshFuncItems(@NonNull String courseTag,
                                       @NonNull Lecture lecture,
                                       @NonNull LectureSummary lectureSummary,
                                       Callback<Void> agreementClickCallback) {
        // Clearing first keeps positions starting at 0 on repeated calls. Each position is taken
        // from funcItems.size() just before its add, so it always equals the entry's list index.
        funcItems.clear();
        // The card's context must be an FbActivity, otherwise this cast throws ClassCastException.
        // The group entries hand it to their join helpers.
        FbActivity activity = (FbActivity) getContext();
        if (lectureSummary.isNeedAgreement()) {
            // Entries are added in a fixed order: agreement, user info, one group entry, exercise.
            // A summary with only user info and exercise gives them positions 0 and 1.
            FuncItem item = new FuncItem(1, funcItems.size(),
                    "我的协议", R.drawable.my_lecture_detail_func_my_agreement_info_ic,
                    v -> {
                        // The callback is optional; the click is still tracked when it is null.
                        if (agreementClickCallback != null) {
                            agreementClickCallback.accept(null);
                        }
                        CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "agreement");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }, null);
            funcItems.add(item);
        }
        if (lectureSummary.isHasUserFormAfterOrder()) {
            FuncItem item = new FuncItem(2, funcItems.size(),
                    "个人信息", R.drawable.my_lecture_detail_func_user_info_ic,
                    v -> {
                        Router router = Router.getInstance();
                        Context context = getContext();
                        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                        routeBuilder.uri("/browser");
                        routeBuilder.requestCode(1235);
                        // The browser page's URL comes from UserFormUrls, built from the course
                        // tag, the lecture id and the constant 2.
                        routeBuilder.addParam("url", UserFormUrls.buildUrl(courseTag, lecture.getId(), 2));
                        router.open(context, routeBuilder.build());
                        CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "myinformation");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }, null);
            funcItems.add(item);
        }
        // The branches are tried by group type 1, then 3, then 2, and each also needs a non-empty
        // key, URL or id. A matching type with an empty value falls through and adds no group
        // entry.
        if (lectureSummary.getGroupType() == 1
                && lectureSummary.getQqGroup() != null && !StringUtil.isEmpty(lectureSummary.getQqGroup().getAndroidKey())) {
            FuncItem item = new FuncItem(3, funcItems.size(),
                    "QQ群", R.drawable.my_lecture_detail_func_qq_group_ic,
                    v -> {
                        QqGroupHelper.getInstance().joinGroup(activity, lectureSummary.getQqGroup().getAndroidKey());
                        CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "qq");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }, v -> {
                ActivityUtil.joinQqGroup(activity, lectureSummary.getQqGroup().getQqGroupId());
                CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "qq.help");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            funcItems.add(item);
        } else if (lectureSummary.getGroupType() == 3
                && lectureSummary.getWechatGroup() != null && !StringUtil.isEmpty(lectureSummary.getWechatGroup().getWxMiniUrl())) {
            FuncItem item = new FuncItem(4, funcItems.size(),
                    "微信群", R.drawable.my_lecture_detail_func_wechat_group_ic,
                    v -> {
                        // The main click opens the group's mini URL through the router.
                        Router.getInstance().openUrl(activity, lectureSummary.getWechatGroup().getWxMiniUrl());
                        CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "wechat");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }, v -> {
                ActivityUtil.joinWechatGroup(activity, lectureSummary.getCourseId(), lectureSummary.getLectureId());
                CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "wechat.help");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            funcItems.add(item);
        } else if (lectureSummary.getGroupType() == 2
                && !StringUtil.isEmpty(lectureSummary.getImGroupId())) {
            FuncItem item = new FuncItem(5, funcItems.size(),
                    "群服务", R.drawable.my_lecture_detail_func_im_group_ic,
                    v -> {
                        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                        // An IM group id "g7" gives the route "/im/chat/g7", opened with the param
                        // type set to 1.
                        routeBuilder.uri(String.format("/im/chat/%s", lectureSummary.getImGroupId()));
                        routeBuilder.addParam("type", 1);
                        RouteRequest routeRequest = routeBuilder.build();
                        Router.getInstance().open(binding.singleFuncEntryBar.getContext(), routeRequest);
                        CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "groupservice");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }, null);
            funcItems.add(item);
        }
        if (lectureSummary.isHasUserLectureExercise()) {
            FuncItem item = new FuncItem(6, funcItems.size(),
                    "我的练习", R.drawable.my_lecture_detail_func_my_exercise_ic,
                    v -> {
                        // Reuses the exercise list card's static route helper, so both places open
                        // the same exercise screen.
                        MyLectureDetailExerciseListCard.openExerciseRoute(binding.singleFuncEntryBar.getContext(), courseTag, lecture.getId());
                        CourseTrackHelper.trackClick(courseTag, lecture.getTitle(), lecture.getId(), -1, "myexercise");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }, null);
            funcItems.add(item);
        }
        // Zero entries hide both bars, one entry uses the single bar, and two to four entries use
        // the multi row.
        if (funcItems.size() == 0) {
            binding.singleFuncEntryBar.setVisibility(View.GONE);
            binding.multiFuncEntryBar.setVisibility(View.GONE);
        } else if (funcItems.size() == 1) {
            binding.singleFuncEntryBar.setVisibility(View.VISIBLE);
            binding.multiFuncEntryBar.setVisibility(View.GONE);
            FuncItem item = funcItems.get(0);
            binding.singleFuncTitle.setText(item.getTitle());
            binding.singleFuncIcon.setImageResource(item.getIconRes());
            // The help view is made visible and wired only when the entry carries a help listener.
            if (item.getHelpClickListener() != null) {
                binding.singleFuncQa.setVisibility(View.VISIBLE);
                binding.singleFuncQa.setOnClickListener(item.getHelpClickListener());
            }
            // The whole single bar acts as the entry's click target.
            binding.singleFuncEntryBar.setOnClickListener(item.getClickListener());
        } else {
            binding.singleFuncEntryBar.setVisibility(View.GONE);
            binding.multiFuncEntryBar.setVisibility(View.VISIBLE);
            // Slots 1 to 4 are filled by list index. Title and icon both get the entry's click
            // listener, so tapping either one triggers it.
            for (int i = 0; i < funcItems.size(); i++) {
                FuncItem item = funcItems.get(i);
                if (i == 0) {
                    binding.multiFuncTitle1.setVisibility(View.VISIBLE);
                    binding.multiFuncIcon1.setVisibility(View.VISIBLE);
                    binding.multiFuncTitle1.setText(item.getTitle());
                    binding.multiFuncIcon1.setImageResource(item.getIconRes());
                    binding.multiFuncTitle1.setOnClickListener(item.getClickListener());
                    binding.multiFuncIcon1.setOnClickListener(item.getClickListener());
                    if (item.getHelpClickListener() != null) {
                        binding.multiFuncQa1.setVisibility(View.VISIBLE);
                        binding.multiFuncQa1.setOnClickListener(item.getHelpClickListener());
                    }
                }
                if (i == 1) {
                    binding.multiFuncTitle2.setVisibility(View.VISIBLE);
                    binding.multiFuncIcon2.setVisibility(View.VISIBLE);
                    binding.multiFuncTitle2.setText(item.getTitle());
                    binding.multiFuncIcon2.setImageResource(item.getIconRes());
                    binding.multiFuncTitle2.setOnClickListener(item.getClickListener());
                    binding.multiFuncIcon2.setOnClickListener(item.getClickListener());
                    if (item.getHelpClickListener() != null) {
                        binding.multiFuncQa2.setVisibility(View.VISIBLE);
                        binding.multiFuncQa2.setOnClickListener(item.getHelpClickListener());
                    }
                }
                if (i == 2) {
                    binding.multiFuncTitle3.setVisibility(View.VISIBLE);
                    binding.multiFuncIcon3.setVisibility(View.VISIBLE);
                    binding.multiFuncTitle3.setText(item.getTitle());
                    binding.multiFuncIcon3.setImageResource(item.getIconRes());
                    binding.multiFuncTitle3.setOnClickListener(item.getClickListener());
                    binding.multiFuncIcon3.setOnClickListener(item.getClickListener());
                    if (item.getHelpClickListener() != null) {
                        binding.multiFuncQa3.setVisibility(View.VISIBLE);
                        binding.multiFuncQa3.setOnClickListener(item.getHelpClickListener());
                    }
                }
                if (i == 3) {
                    binding.multiFuncTitle4.setVisibility(View.VISIBLE);
                    binding.multiFuncIcon4.setVisibility(View.VISIBLE);
                    binding.multiFuncTitle4.setText(item.getTitle());
                    binding.multiFuncIcon4.setImageResource(item.getIconRes());
                    binding.multiFuncTitle4.setOnClickListener(item.getClickListener());
                    binding.multiFuncIcon4.setOnClickListener(item.getClickListener());
                    if (item.getHelpClickListener() != null) {
                        binding.multiFuncQa4.setVisibility(View.VISIBLE);
                        binding.multiFuncQa4.setOnClickListener(item.getHelpClickListener());
                    }
                }
            }
            // Re-anchor the entry icons depending on how many entries are shown
            if (funcItems.size() == 2 || funcItems.size() == 3) {
                // For two or three entries: icon 1 sits on the parent's left edge with a 44dp
                // margin, icon 2 is centred between both parent edges, and icon 3 sits on the
                // parent's right edge with a 44dp margin. In ConstraintLayout, 0 is the parent id
                // and -1 clears a constraint.
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon1.getLayoutParams();
                params1.leftMargin = DensityUtils.dp2px(44);
                params1.leftToLeft = 0;
                binding.multiFuncIcon1.setLayoutParams(params1);
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon2.getLayoutParams();
                params2.leftToLeft = 0;
                params2.rightToRight = 0;
                binding.multiFuncIcon2.setLayoutParams(params2);
                ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon3.getLayoutParams();
                params3.rightMargin = DensityUtils.dp2px(44);
                params3.leftToLeft = -1;
                params3.rightToRight = 0;
                binding.multiFuncIcon3.setLayoutParams(params3);
            } else {
                // For four entries: icons 1 and 4 sit 29dp from the parent's left and right edges.
                // Icons 2 and 3 are each constrained between their neighbours' ids, which spreads
                // all four across the row.
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon1.getLayoutParams();
                params1.leftMargin = DensityUtils.dp2px(29);
                params1.leftToLeft = 0;
                binding.multiFuncIcon1.setLayoutParams(params1);
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon2.getLayoutParams();
                params2.leftToLeft = binding.multiFuncIcon1.getId();
                params2.rightToRight = binding.multiFuncIcon3.getId();
                binding.multiFuncIcon2.setLayoutParams(params2);
                ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon3.getLayoutParams();
                params3.leftToLeft = binding.multiFuncIcon2.getId();
                params3.rightToRight = binding.multiFuncIcon4.getId();
                binding.multiFuncIcon3.setLayoutParams(params3);
                ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) binding.multiFuncIcon4.getLayoutParams();
                params4.rightMargin = DensityUtils.dp2px(29);
                params4.rightToRight = 0;
                binding.multiFuncIcon4.setLayoutParams(params4);
            }
        }
        // The divider shows only when the extra-episode bar is hidden and at least one entry
        // exists. The bar's visibility was already settled by bind before this call.
        binding.divider.setVisibility(
                binding.extraEpisodeBar.getVisibility() == View.GONE
                        && !CollectionUtils.isEmpty(funcItems) ?
                        View.VISIBLE : View.GONE);
    }

    /**
     * Each wrapper passes the type code that refreshFuncItems gives the matching entry. No wrapper
     * exists for types 3 and 4.
     */
    public void setAgreementVisible(boolean visible) {
        setFuncItemVisible(1, visible);
    }

    public void setUserInfoVisible(boolean visible) {
        setFuncItemVisible(2, visible);
    }

    public void setMyExerciseVisible(boolean visible) {
        setFuncItemVisible(6, visible);
    }

    public void setGroupServiceVisible(boolean visible) {
        setFuncItemVisible(5, visible);
    }

    // Toggles the red dot of the first entry with the given type
    public final void setFuncItemVisible(int itemType, boolean visible) {
        // An empty list returns early. With one entry, the single bar's dot is used, because the
        // multi row is hidden in that layout.
        if (CollectionUtils.isEmpty(funcItems)) {
            return;
        }
        if (funcItems.size() == 1) {
            if (funcItems.get(0).getType() == itemType) {
                binding.singleFuncRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        } else {
            for (FuncItem item : funcItems) {
                if (item.getType() != itemType) {
                    continue;
                }
                // position can serve as the slot index because it was taken from the list size at
                // insertion. For example, user info at position 1 toggles multiFuncRedDot2.
                switch (item.getPosition()) {
                    case 0:
                        binding.multiFuncRedDot1.setVisibility(visible ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        binding.multiFuncRedDot2.setVisibility(visible ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        binding.multiFuncRedDot3.setVisibility(visible ? View.VISIBLE : View.GONE);
                        break;
                    case 3:
                        binding.multiFuncRedDot4.setVisibility(visible ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        break;
                }
                // Each type is added at most once, so stopping at the first match misses nothing.
                break;
            }
        }
    }

    @Override
    public void onExposure() {
        // Calling this before bind throws NullPointerException, since lectureSummary is still
        // null.
        if (lectureSummary.getEpisodeSetPanel() != null && lectureSummary.getEpisodeSetPanel().getEpisodeCount() > 0) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "supplement.course");
        }
        if (lectureSummary.isNeedAgreement()) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "agreement");
        }
        if (lectureSummary.isHasUserFormAfterOrder()) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "myinformation");
        }
        // Uses the same type order and non-empty checks as refreshFuncItems, so exactly the group
        // entry that is shown, if any, is reported.
        if (lectureSummary.getGroupType() == 1
                && lectureSummary.getQqGroup() != null && !StringUtil.isEmpty(lectureSummary.getQqGroup().getAndroidKey())) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "qq");
        } else if (lectureSummary.getGroupType() == 3
                && lectureSummary.getWechatGroup() != null && !StringUtil.isEmpty(lectureSummary.getWechatGroup().getWxMiniUrl())) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "wechat");
        } else if (lectureSummary.getGroupType() == 2
                && !StringUtil.isEmpty(lectureSummary.getImGroupId())) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "groupservice");
        }
        if (lectureSummary.isHasUserLectureExercise()) {
            CourseTrackHelper.trackExposure(courseTag, lecture.getTitle(), lecture.getId(), -1, "myexercise");
        }
    }

    @Override
    public int getIndex() {
        // Fixed index 0 reported through HeaderItem. The total view reports 4 and the last-watch
        // card reports 3.
        return 0;
    }

    public View getView() {
        return this;
    }
}
