/*
 * Renders a card that shows how many interview reviews remain, and lets the user start a mock
 * interview answer or buy more reviews. The Episode is either passed in or read from key 1 of an
 * ExerciseViewModel2 repository. The remaining count comes from a ReportViewModel, whose LiveData
 * is observed in getView and drives every rebind through bindEpisode. A local broadcast reloads
 * that count, and its receiver is unregistered when the lifecycle owner is destroyed. Starting an
 * answer calls the createExercise API and, on success, routes to the new exercise page.
 */
package com.vallenix.android.question.common.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.exercise.solution.ReportViewModel;
import com.vallenix.android.question.common.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Map;

import unnamed.ApiFactory;
import unnamed.BackgroundScheduler;
import unnamed.BaseCardView;
import unnamed.ClickLogger;
import unnamed.CourseInfoProvider;
import unnamed.ExerciseViewModel2;
import unnamed.LocalBroadcaster;
import unnamed.MainScheduler;
import unnamed.MessageDialog;
import unnamed.MnmsApi;
import unnamed.MnmsUrls;
import unnamed.ResultCallback3;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewUtils;

public class MnmsRender extends BaseCardView implements LifecycleObserver {
    public FbActivity activity;
    public LinearLayout container;
    public String coursePrefix;
    public String tiCourseSetPrefix;
    public long courseId;
    public long lectureId;
    /**
     * The episode the card is bound to. It is set by the second constructor or later by
     * loadEpisodes, and is read again each time the limit LiveData fires.
     */
    public Episode episode;
    public LifecycleOwner lifecycleOwner;
    public DialogManager dialogManager;
    /**
     * Kept so that loadEpisodes can detach the previous observer from the lecture's LiveData
     * before attaching a new one.
     */
    @Deprecated
    public ResultCallback3<Map<Integer, Episode>> episodeMapObserver;
    /**
     * 练习次数减少时刷新剩余点评次数
     */
    public BroadcastReceiver countDecreaseReceiver;
    /**
     * Obtained through the activity's view-model provider, so other code using the same activity
     * and class shares its cached limit and reloads.
     */
    public ReportViewModel exerciseLimitViewModel;
    @Deprecated
    public ExerciseViewModel2 episodeRepository;

    @Deprecated
    public MnmsRender(FbActivity activity, LifecycleOwner lifecycleOwner, String coursePrefix, String tiCourseSetPrefix, long courseId, long lectureId) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.coursePrefix = coursePrefix;
        this.tiCourseSetPrefix = tiCourseSetPrefix;
        this.courseId = courseId;
        this.lectureId = lectureId;

        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        dialogManager = activity.getDialogManager();

        episodeRepository = new ViewModelProviderFactory(activity).get(ExerciseViewModel2.class);
        // Only an activity implementing CourseInfoProvider gets setCoursePrefix and setTiCourse
        // called on the repository here.
        if (activity instanceof CourseInfoProvider) {
            CourseInfoProvider courseInfoProvider = (CourseInfoProvider) activity;
            episodeRepository.setCoursePrefix(tiCourseSetPrefix);
            episodeRepository.setTiCourse(courseInfoProvider.getTiCourse());
        }

        exerciseLimitViewModel = new ViewModelProviderFactory(activity).get(ReportViewModel.class);
        // Registering as an observer is what lets onHostDestroy run on ON_DESTROY and unregister
        // the receiver registered below.
        lifecycleOwner.getLifecycle().addObserver(this);

        countDecreaseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Reloading the limit emits through the LiveData observed in getView, which
                // rebinds the card with the new count.
                exerciseLimitViewModel.loadExerciseLimit();
            }
        };
        LocalBroadcaster.getInstance(activity).registerReceiver(countDecreaseReceiver, new IntentFilter("mnms.exercise.count.decrease"));
    }

    /**
     * Takes the episode directly, so no repository is created. coursePrefix is fixed to "gwy" and
     * courseId to 0; both are sent to the create-exercise API, and coursePrefix also goes into the
     * exercise route.
     */
    public MnmsRender(FbActivity activity, LifecycleOwner lifecycleOwner, String tiCourseSetPrefix, long lectureId, @NonNull Episode episode) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.coursePrefix = "gwy";
        this.tiCourseSetPrefix = tiCourseSetPrefix;
        this.courseId = 0;
        this.lectureId = lectureId;
        this.episode = episode;

        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        dialogManager = activity.getDialogManager();

        exerciseLimitViewModel = new ViewModelProviderFactory(activity).get(ReportViewModel.class);
        lifecycleOwner.getLifecycle().addObserver(this);

        countDecreaseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                exerciseLimitViewModel.loadExerciseLimit();
            }
        };
        LocalBroadcaster.getInstance(activity).registerReceiver(countDecreaseReceiver, new IntentFilter("mnms.exercise.count.decrease"));
    }

    @Override
    public View getView() {
        // The observer is attached before refreshRemark runs, so a limit that is loaded
        // asynchronously still reaches bindEpisode. It binds whatever the episode field holds when
        // the data arrives.
        exerciseLimitViewModel.getExerciseLimitLiveData().observe(lifecycleOwner, exerciseLimit -> {
            bindEpisode(episode, exerciseLimit.interviewRemarkCount);
        });
        // When the episode is already known, the card only needs the count; otherwise reload
        // fetches the episode first.
        if (episode != null) {
            refreshRemark();
        } else {
            reload();
        }
        return container;
    }

    @Override
    public void reload() {
        loadEpisodes();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        LocalBroadcaster.getInstance(activity).unregisterReceiver(countDecreaseReceiver);
    }

    /**
     * Uses the cached episodes when the repository already has them for this lecture; otherwise it
     * observes the lecture's LiveData and asks the repository to load. Either way the episode
     * under key 1 is taken, and a missing map, an empty map or a missing key clears the content
     * view.
     */
    public final void loadEpisodes() {
        // Removing the earlier observer keeps repeated reloads from stacking callbacks on the same
        // LiveData.
        if (episodeMapObserver != null) {
            episodeRepository.getEpisodes(lectureId).removeObserver(episodeMapObserver);
        }
        if (episodeRepository.hasEpisodes(lectureId)) {
            episode = episodeRepository.getEpisode(lectureId, 1);
            if (episode != null) {
                refreshRemark();
            } else {
                setContentView(null);
            }
        } else {
            episodeMapObserver = episodeMap -> {
                if (StringUtils.isEmpty(episodeMap)) {
                    setContentView(null);
                    return;
                }
                episode = episodeMap.get(1);
                if (episode != null) {
                    refreshRemark();
                } else {
                    setContentView(null);
                }
            };
            episodeRepository.getEpisodes(lectureId).observe(lifecycleOwner, episodeMapObserver);
            episodeRepository.loadEpisodes(lectureId);
        }
    }

    /**
     * 刷新剩余点评次数
     */
    public final void refreshRemark() {
        // When no limit is cached yet, this only starts a load, and the card is drawn later by the
        // observer set up in getView. A cached limit binds at once.
        MnmsExerciseLimit exerciseLimit = exerciseLimitViewModel.getExerciseLimit();
        if (exerciseLimit == null) {
            exerciseLimitViewModel.loadExerciseLimit();
        } else {
            bindEpisode(episode, exerciseLimit.interviewRemarkCount);
        }
    }

    /**
     * 获取剩余点评次数样式
     */
    public final CharSequence buildRemainText(int days) {
        // A negative count yields null, and that null is then set as the text of the count view.
        if (days < 0) {
            return null;
        }

        String text = String.format("剩余点评次数：%s", days);
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.fb_blue));
        // Start index 7 is the length of the fixed prefix (six characters plus the full-width
        // colon), so only the number is coloured. For a count of 12 the text has 9 characters, and
        // indices 7 to 8 turn blue.
        ss.setSpan(foregroundColorSpan, 7, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Rebuilds the whole card on every call; count only feeds the displayed text. A null episode
     * hides both the container and the card.
     */
    public final void bindEpisode(Episode episode, int count) {
        // A null episode hides both the container and the card itself.
        if (episode == null) {
            container.setVisibility(View.GONE);
            setVisibility(View.GONE);
            setContentView(null);
            return;
        }

        // Clearing first keeps repeated binds, one per LiveData emission, from stacking copies of
        // the layout.
        container.removeAllViews();

        View view = LayoutInflater.from(activity).inflate(R.layout.solution_mnms_view, container, false);
        ViewHelper helper = new ViewHelper(view);
        helper.setText(R.id.count, buildRemainText(count));
        helper.setClickListener(R.id.remark_tip_btn, v -> {
            MessageDialog.MessageDialogBuilder dialogBuilder = new MessageDialog.MessageDialogBuilder(activity);
            dialogBuilder.setDialogManager(dialogManager);
            dialogBuilder.setConfirmText("知道了");
            dialogBuilder.setCancelText(null);
            dialogBuilder.setTitle("说明");
            dialogBuilder.setMessage("模拟面试真实场景进行作答，精选粉笔面试老师一对一针对性点评，每次消耗1次点评次数。");
            dialogBuilder.build().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setClickListener(R.id.start_answer_btn, v -> {
            // The count is read from the view model at click time, not taken from the count
            // parameter, so a later reload is reflected. Zero or below leads to the purchase
            // dialog instead of the confirmation.
            int count1 = exerciseLimitViewModel.getRemarkCount();
            if (count1 > 0) {
                showStartAnswerDialog(count1);
            } else {
                showBuyRemarkDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ViewUtils.addMatchWrapContent(container, view);
        setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        setContentView(container);
    }

    /**
     * 去购买
     */
    public final void showBuyRemarkDialog() {
        // Confirming opens the purchase page through the "/browser" route with request code 2001.
        // Showing the dialog and confirming each log their own click event.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setDialogManager(dialogManager);
        builder.setConfirmText("购买点评");
        builder.setCancelText("暂不购买");
        builder.setMessage("模拟作答为付费功能，需先购买点评次数才可使用。");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.setPath("/browser");
                routeBuilder.addParam("hasTitleBar", false);
                routeBuilder.addParam("isFloatBar", true);
                routeBuilder.addParam("isLightMode", true);
                routeBuilder.addParam("url", MnmsUrls.getBuyRemarkUrl());
                routeBuilder.setRequestCode(2001);
                Router.getInstance().open(activity, routeBuilder.build());
                ClickLogger.logEvent(10050011L);
            }
        });
        builder.build().show();
        ClickLogger.logEvent(10050010L);
    }

    /**
     * 确认开始模拟作答
     */
    public final void showStartAnswerDialog(int days) {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setDialogManager(dialogManager);
        builder.setConfirmText("继续作答");
        builder.setCancelText("暂不作答");
        // days is the remaining review count shown in the message; for example, 3 ends the message
        // with "(剩余3次)".
        builder.setMessage(String.format("模拟作答需要消耗1次点评次数，是否确认开始作答？(剩余%s次)", days));
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // Confirming creates an exercise with an answer count of 1; onCancel has an empty
                // body.
                createExercise(1);
                ClickLogger.logEvent(10050009L);
                ClickLogger.logEvent(10050013L);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show();
        ClickLogger.logEvent(10050012L);
    }

    /**
     * 创建训练
     */
    public final void createExercise(int answerCount) {
        // The progress dialog stays up until onFinish dismisses it.
        dialogManager.showProgress(activity, "");
        // The request is subscribed on BackgroundScheduler and observed on MainScheduler, so the
        // callbacks below run on the latter.
        ApiFactory.getInstance().create(MnmsUrls.getApiBaseUrl(), MnmsApi.class).createExercise(tiCourseSetPrefix, courseId, lectureId, answerCount)
                .subscribeOn(BackgroundScheduler.background())
                .observeOn(MainScheduler.main())
                .subscribe(new ApiObserver<BaseRsp<Integer>>() {
                    @Override
                    public void onApiError(ApiException exception) {
                        super.onApiError(exception);
                        ToastUtils.showShort("创建面试练习失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onData(BaseRsp<Integer> rsp) {
                        // A response code other than 1 shows the server's message, and a success
                        // with null data shows a generic failure. In both cases onExerciseCreated
                        // is not called and no page opens.
                        if (rsp.getCode() != 1) {
                            ToastUtils.showShort(rsp.getMsg());
                            return;
                        }
                        if (rsp.getData() == null) {
                            ToastUtils.showShort("创建面试练习失败");
                            return;
                        }
                        exerciseLimitViewModel.onExerciseCreated();
                        // For example, coursePrefix "gwy", new exercise id 42 and prefix "abc"
                        // give "/gwy/mnms/student/exercise/42?tiCourseSetPrefix=abc".
                        String url = String.format("/%s/mnms/student/exercise/%s?tiCourseSetPrefix=%s", coursePrefix, rsp.getData(), tiCourseSetPrefix);
                        Router.getInstance().openPath(activity, url);
                    }
                });
    }
}
