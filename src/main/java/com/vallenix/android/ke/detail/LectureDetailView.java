/*
 * Builds and wires the lecture sale screen from a LectureSPUDetail: the header, a tabbed pager,
 * the spec popup, the price, the buy buttons, a countdown and the customer-service entry. Fields
 * are bound against the activity in the constructor, so its layout must already be inflated.
 * bindContent is then called with a loaded detail, and it calls bindHeader itself. Both buy
 * buttons go through runAfterInstructorCheck, which may query the server and offer another page
 * before the listener receives TRUE. The header's spec trigger and the spec popup call the same
 * buy listener with FALSE; the popup path goes through markChosenLabels, which fires only once per
 * detail.
 */
package com.vallenix.android.ke.detail;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.business.advert.assistant.ShowCoursePopup;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.vallenix.android.ke.ui.adapter.LectureDetailMemberHintView;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ArticlePredicate;
import unnamed.ConfirmDialog;
import unnamed.ClickLogger;
import unnamed.CountdownRefresher;
import unnamed.CourseEventLogger;
import unnamed.AssistantApi;
import unnamed.EmptyChecks;
import unnamed.GoodsStatusHelper;
import unnamed.KefuHelper;
import unnamed.LectureDetailPagerAdapter;
import unnamed.ComplainShareChannel;
import unnamed.Router;
import unnamed.PriceHelper;
import unnamed.ShareChannel;
import unnamed.ShareContentFactory;
import unnamed.SpanTextHelper;
import unnamed.SpecOption;
import unnamed.SpecPopup;
import unnamed.SpecSelector;
import unnamed.TitleHelper;
import unnamed.ViewHelper;
import unnamed.ViewEventTracker;

public class LectureDetailView {
    @BindView(R.id.title_bar)
    public ActionBar actionBar;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.customer_service)
    public View customerService;

    /**
     * Runs the bottom-bar countdown started in bindContent; only releaseBottomBar stops it.
     */
    public CountdownRefresher bottomBarHelper = new CountdownRefresher();

    public final PriceHelper priceHelper;

    public final View rootView;

    public final String kePrefix;

    /**
     * Sent with the popup query in runAfterInstructorCheck.
     */
    public final int provinceId;

    public FbActivity activity;

    public LectureDetailView(FbActivity activity, View rootView, String kePrefix, int provinceId) {
        this.activity = activity;
        this.rootView = rootView;
        this.kePrefix = kePrefix;
        this.provinceId = provinceId;

        // Fills the five @BindView fields from the activity's view tree; the tab listener below
        // dereferences tabLayout, so binding must come first.
        ButterKnife.bind(this, activity);
        priceHelper = new PriceHelper(activity, rootView);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is tracked as the syllabus and 2 as the teacher tab, going by their
                // event names; 3 only logs a click id, and 0 or any other position logs nothing.
                int position = tab.getPosition();
                switch (position) {
                    case 3:
                        ClickLogger.logClick(20012015L);
                        break;
                    case 2:
                        ViewEventTracker.getInstance().trackClick(tab.getTabView(), "lecture.detail.teacher");
                        CourseEventLogger.logCourseDetailOperation(activity, "老师介绍点击");
                        break;
                    case 1:
                        ViewEventTracker.getInstance().trackClick(tab.getTabView(), "lecture.detail.syllabus");
                        CourseEventLogger.logCourseDetailOperation(activity, "课程表点击");
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Fires only the first time for a detail: it sets hasUserChosenLabels and then calls the
     * listener with FALSE, so later calls do nothing. A null detail is ignored.
     */
    public final void markChosenLabels(LectureSPUDetail detail, ArticlePredicate<Boolean, Void> listener) {
        if (detail != null && !detail.isHasUserChosenLabels()) {
            detail.setHasUserChosenLabels(true);
            listener.apply(Boolean.FALSE);
        }
    }

    /**
     * 购买前检查是否需要引导到老师页，无需引导时直接执行 finalRunnable.
     *
     * @param detail          直播课程详情
     * @param finalRunnable   无需引导时直接调用
     */
    public final void runAfterInstructorCheck(LectureSPUDetail detail, Runnable finalRunnable) {
        // For the app named "zj" the instructor check is skipped and the purchase runs at once.
        if ("zj".equals(FbAppConfig.getInstance().getAppName())) {
            finalRunnable.run();
            return;
        }
        //这里先判断一次，目的是判断是否需要转到老师页进行购买，如果本身就不用，就没必要调用一次接口
        Lecture lecture = detail.getChosenLecture();
        if (!lecture.isHasRedirectInstructor()) {
            finalRunnable.run();
            return;
        }

        // Shown before the request; both onFailed and onSuccess dismiss it.
        activity.getDialogManager().showProgress(activity, "");
        AssistantApi.getInstance()
                       .getShowCoursePopup(detail.getChosenLecture().getCourseId(), detail.getChosenLecture().getId(),
                               detail.getChosenLecture().getContentType(), provinceId)
                       .subscribe(new BaseRspObserver<ShowCoursePopup>(activity) {
            @Override
            public void onFailed(int code, Throwable cause) {
                super.onFailed(code, cause);
                LectureDetailView.getActivity(LectureDetailView.this).getDialogManager().dismissProgress();
            }

            @Override
            public void onSuccess(@NonNull ShowCoursePopup data) {
                LectureDetailView.getActivity(LectureDetailView.this).getDialogManager().dismissProgress();
                // When the server asks for the popup, accepting opens data.link and refusing
                // continues with finalRunnable; otherwise the purchase runs straight away.
                if (data.isShow()) {
                    showConfirmDialog(data.msg, data.refuseButton, data.acceptButton,
                            () -> Router.getInstance().open(LectureDetailView.getActivity(LectureDetailView.this), data.link),
                            finalRunnable);
                } else {
                    finalRunnable.run();
                }
            }
        });
    }

    public static FbActivity getActivity(LectureDetailView pageView) {
        return pageView.activity;
    }

    public static String getKePrefix(LectureDetailView pageView) {
        return pageView.kePrefix;
    }

    /**
     * Marked non-cancelable; the positive button runs acceptRunnable and the negative one
     * refuseRunnable.
     */
    public final void showConfirmDialog(String message, String refuseText, String acceptText,
            Runnable acceptRunnable, Runnable refuseRunnable) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setMessage(message);
        builder.setNegativeText(refuseText);
        builder.setPositiveText(acceptText);
        builder.setCancelable(false);
        builder.setDialogManager(activity.getDialogManager());
        builder.setCallback(new ConfirmDialog.Callback() {
            @Override
            public void onPositiveClick() {
                acceptRunnable.run();
            }

            @Override
            public void onNegativeClick() {
                refuseRunnable.run();
            }
        });
        builder.build().show();
    }

    public final void showShareDialog(Lecture lecture, String kePrefix) {
        // The content factory ignores the channel it is given and always builds content from this
        // view, kePrefix and the lecture; the array lists the channel ids offered.
        new ShareDialog(activity, activity.getDialogManager(), channel -> new ShareContentFactory(LectureDetailView.this, kePrefix, lecture),
                new int[]{0, 1, 2, 3, 4, 6}) {
            @Override
            public ShareChannel createShare(int shareChannel, ShareChannel.ShareHost host) {
                // Channel 6 is swapped for a complaint channel carrying 7L and the lecture id as
                // text; every other offered channel keeps the default share.
                if (shareChannel == 6) {
                    return new ComplainShareChannel(host, 7L, String.valueOf(lecture.getId()), null, null, null);
                } else {
                    return super.createShare(shareChannel, host);
                }
            }
        }.showDialog(true);
    }

    public static void shareLecture(LectureDetailView pageView, Lecture lecture, String kePrefix) {
        pageView.showShareDialog(lecture, kePrefix);
    }

    public static void applyChosenLabels(LectureDetailView view, LectureSPUDetail detail, ArticlePredicate<Boolean, Void> listener) {
        view.markChosenLabels(detail, listener);
    }

    public void releaseBottomBar() {
        bottomBarHelper.stopCountdown();
    }

    /**
     * listener is the buy listener that bindContent passes down.
     */
    public final void bindHeader(LectureSPUDetail detail, ArticlePredicate<Boolean, Void> listener) {
        // Joins chosen label names with "/" and then drops the trailing separator: labels "A" and
        // "B" give "A/B/", then "A/B".
        StringBuilder groupStudy = new StringBuilder();
        if (EmptyChecks.isNotEmpty(detail.getChosenLabels())) {
            for (SpecItem label : detail.getChosenLabels()) {
                groupStudy.append(label.getName()).append("/");
            }
            if (!TextUtils.isEmpty(groupStudy)) {
                groupStudy.deleteCharAt(groupStudy.length() - 1);
            }
        }

        View appBarLayout = rootView.findViewById(R.id.appbar_layout);
        ViewHelper appBarHelper = new ViewHelper(appBarLayout);
        appBarHelper.setText(R.id.time, GoodsStatusHelper.getTimeText(detail));
        // With no spec labels the arrow is hidden and the trigger gets null instead of a handler.
        appBarHelper.setVisibility(R.id.arrow,
                EmptyChecks.isNotEmpty(detail.getLabels()) ? View.VISIBLE : View.GONE);
        appBarHelper.setOnClick(R.id.spec_trigger,
                EmptyChecks.isEmpty(detail.getLabels())
                        ? null
                        : view -> {
                    // Calls the buy listener with FALSE on every tap, not only once as
                    // markChosenLabels does.
                    listener.apply(Boolean.FALSE);
                    ClickLogger.logClick(20012007L);
                    CourseEventLogger.logCourseDetailOperation(activity, "规格选择");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

        appBarHelper.setVisibility(R.id.summary, TextUtils.isEmpty(groupStudy) ? View.GONE : View.VISIBLE);
        appBarHelper.setText(R.id.summary, groupStudy);

        appBarHelper.setText(R.id.subtitle, detail.getExplanation());
        appBarHelper.setVisibility(R.id.subtitle,
                TextUtils.isEmpty(detail.getExplanation()) ? View.GONE : View.VISIBLE);

        // getContentHighlights prefers the chosen lecture's own highlights when it has any.
        SpanTextHelper.fillHighlightLayout((FbFlowLayout) appBarLayout.findViewById(R.id.tags),
                detail.getContentHighlights());
    }

    /**
     * Needs a detail with a chosen lecture, since the share menu, instructor check, member hint
     * and customer service all read it. buyListener gets FALSE from the spec paths and TRUE from
     * the buy button; groupListener gets only TRUE, from the group-buy button.
     */
    public void bindContent(LectureSPUDetail detail, ArticlePredicate<Boolean, Void> buyListener,
                            ArticlePredicate<Boolean, Void> groupListener) {
        viewPager.setAdapter(new LectureDetailPagerAdapter(activity.getSupportFragmentManager(),
                detail, kePrefix));
        tabLayout.setupWithViewPager(viewPager);

        actionBar.setListener(new ActionBar.ActionBarListener() {
            @Override
            public void onMenuClick(int resId) {
                // Only the "more" item is handled here, by opening the share dialog for the chosen
                // lecture; other items fall back to the default listener.
                if (resId == R.id.more) {
                    shareLecture(LectureDetailView.this, detail.getChosenLecture(),
                            getKePrefix(LectureDetailView.this));
                } else {
                    super.onMenuClick(resId);
                }
            }
        });

        SpecPopup popup = new SpecPopup(activity,
                new SpecSelector.Listener() {
                    @Override
                    public void onItemChosen(Dialog dialog, List<SpecOption> chosen, int index) {
                        // 选到最后一级规格时标记已选择
                        if (index >= chosen.size() - 1) {
                            // With two spec levels, a choice at index 1 (size 2 minus 1) marks the
                            // labels; a choice at index 0 does not.
                            LectureDetailView
                                    .applyChosenLabels(LectureDetailView.this, detail, buyListener);
                        }
                    }

                    @Override
                    public void onItemClicked(Dialog dialog, List<SpecOption> chosen, int index) {
                    }
                }
        );

        // With specs the popup opens at once, anchored on the time view. With labels but no specs
        // the choice counts as made straight away. With neither, nothing is marked.
        if (SpecPopup.hasSpecs(detail)) {
            popup.show((TextView) rootView.findViewById(R.id.time));
        } else if (EmptyChecks.isNotEmpty(detail.getLabels())) {
            LectureDetailView.this.markChosenLabels(detail, buyListener);
        }

        new TitleHelper((TextView) rootView.findViewById(R.id.title), popup).bind(activity, detail);

        bindHeader(detail, buyListener);

        showMemberHint(detail.getChosenLecture());
        priceHelper.bindPrice(detail);

        View buyLayout = rootView.findViewById(R.id.buy_container);
        GoodsStatusHelper.bindBuyButtons(buyLayout, detail);

        // The click logs go out right away while the instructor check may still be waiting on the
        // server, so they record the tap, not a started purchase.
        buyLayout.findViewById(R.id.buy).setOnClickListener(v -> {
            runAfterInstructorCheck(detail, () -> {
                buyListener.apply(Boolean.TRUE);
            });
            ClickLogger.logClick(20012009L);
            ViewEventTracker.getInstance().trackClick(buyLayout.findViewById(R.id.buy), "lecture.detail.pay");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same flow, click id and tracking name as the plain buy button; only the listener
        // differs.
        buyLayout.findViewById(R.id.buy_with_groupon).setOnClickListener(v -> {
            runAfterInstructorCheck(detail, () -> {
                groupListener.apply(Boolean.TRUE);
            });
            ClickLogger.logClick(20012009L);
            ViewEventTracker.getInstance().trackClick(buyLayout.findViewById(R.id.buy_with_groupon), "lecture.detail.pay");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Started after the buy buttons are bound, on the same buy container.
        bottomBarHelper.startCountdown(detail, buyLayout);
        showBuyLimitHint(detail);

        customerService.setOnClickListener(v -> {
            KefuHelper.showKefuOptions(v, kePrefix, detail.getChosenLecture());
            ClickLogger.logClick(20012027L);
            ViewEventTracker.getInstance().trackClick(customerService, "lecture.detail.im");
            CourseEventLogger.logCourseDetailOperation(v.getContext(), "咨询");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showBuyLimitHint(LectureSPUDetail detail) {
        Lecture lecture = detail.getChosenLecture();

        if (lecture == null) {
            return;
        }

        // Shown as a short toast on every bindContent call, unless limits are disabled for the
        // lecture or none is set.
        if (!lecture.isBuyLimitDisable() && lecture.getBuyLimit() != null) {
            ToastUtils.showShort(lecture.getBuyLimit().getHint());
        }
    }

    public final void showMemberHint(Lecture lecture) {
        LectureDetailMemberHintView memberHintView = activity.findViewById(R.id.member_hint_view);
        Lecture.Discount discount = lecture.getBestDiscount();
        //不满足条件则不显示
        if (discount == null || discount.isUserAvailable() || EmptyChecks.isEmpty(discount.getJumpPath())) {
            // Shown only for a best discount the user cannot use yet that has a jump path; no
            // discount, one already usable, or an empty path hides the view.
            memberHintView.setVisibility(View.GONE);
            return;
        }
        memberHintView.setVisibility(View.VISIBLE);
        memberHintView.bind(discount, lecture.getId(), kePrefix);
    }

}
