/*
 * Shows the report for one finished exercise. On create it shows a progress dialog, asks the
 * course API for the report of exerciseId, and on success builds a list of render data objects
 * that RenderManager draws into contentView. Reports with a positive paper id get a paper layout;
 * all others get a score-and-answer-card layout. The report field stays null until data arrives,
 * and the title bar share button stays hidden until then, so showShareDialog cannot run first. If
 * loading fails, the activity shows a toast and finishes.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.module.share.GetShareInfoApi;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.ArticlePredicate;
import unnamed.CollectionUtils;
import unnamed.FbIniter;
import unnamed.NumberUtils;
import unnamed.RenderManager;
import unnamed.ReportBottomBar;
import unnamed.Router;
import unnamed.ShareChannel;
import unnamed.StringUtils;
import unnamed.UrlEncoder;
import unnamed.WindowUtils;

/**
 * The second pattern has no exerciseId segment, so on that route exerciseId can only come from the
 * request parameter, which is why the field carries both annotations.
 */
@Route({"/{tiCourse}/exercise/{exerciseId}/report", "/{tiCourse}/report"})
public class ReportActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;

    // When true, the title bar share button stays hidden even after the report loads.
    @RequestParam
    public boolean disableShare;

    // Created in onCreate with three render types registered; onData later uses it to draw the
    // finished render list into contentView.
    public RenderManager renderAdapter;

    @PathVariable
    public String tiCourse;
    @PathVariable
    @RequestParam
    public long exerciseId;
    @RequestParam
    public boolean hideSolution;
    // Forwarded as the from query parameter of the solution pages; the comparison from == 22 also
    // supplies the supportTxyVideo flag for the bottom bar and the answer card clicks.
    @RequestParam
    public int from;

    // Null until onData stores the loaded report; showShareDialog and hasKeypoints both return
    // early or false on null.
    public ExerciseReport report;

    // Both branches of onData call this after their statistics blocks and before the exercise
    // summary, so anything appended here appears in that position; it adds nothing here.
    public void addExtraRenders(List<Object> renders) {
    }

    // Calls getSelf and returns the same activity, typed as BaseActivity, for the subject-branch
    // answer card click listener; the three prepare methods below do the same for the paper branch
    // and renderAdapter.render.
    public static BaseActivity prepareSubjectReport(ReportActivity activity) {
        activity.getSelf();
        return activity;
    }

    public static BaseActivity preparePaperReport(ReportActivity activity) {
        activity.getSelf();
        return activity;
    }

    public static boolean isHideSolution(ReportActivity activity) {
        return activity.hideSolution;
    }

    public static BaseActivity prepareRenderAdapter(ReportActivity activity) {
        activity.getSelf();
        return activity;
    }

    public static BaseActivity prepareContentView(ReportActivity activity) {
        activity.getSelf();
        return activity;
    }

    // The first handler opens the full solution page and the second adds onlyError=true for the
    // wrong-answer page. For example, course "abc", exercise 123, support false, hideSolution
    // false and from 0 open
    // "/abc/exercise/123/solution?supportTxyVideo=false&hideSolution=false&from=0". Each handler
    // also logs the click with its button label and reports it to the analytics tracker.
    public static void bindSolutionButtons(ViewGroup bottomBar, String tiCourse, long exerciseId, ExerciseReport report, boolean support, boolean hideSolution, int from) {
        ReportBottomBar.bind(bottomBar, report, view -> {
            Router.getInstance().open(bottomBar.getContext(), String.format("/%s/exercise/%s/solution?supportTxyVideo=%s&hideSolution=%s&from=%s", tiCourse, exerciseId, support, hideSolution, from));
            ExerciseEventUtils.logReportButtonClick(report, "全部解析");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }, view -> {
            Router.getInstance().open(bottomBar.getContext(), String.format("/%s/exercise/%s/solution?onlyError=true&supportTxyVideo=%s&hideSolution=%s&from=%s", tiCourse, exerciseId, support, hideSolution, from));
            ExerciseEventUtils.logReportButtonClick(report, "错题解析");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_report_activity;
    }

    // Joins the course host, "/shares/" and the UTF-8 encoded shared id; it is used only as a
    // fallback image URL when the share info has no image.
    public String buildShareUrl(String tiCourse, ExerciseReport report, ShareInfo shareInfoData) {
        return String.format("%s/shares/%s", FbIniter.getHost(tiCourse), UrlEncoder.encodeUtf8(shareInfoData.getSharedId()));
    }


    public final void showShareDialog() {
        if (report == null) {
            return;
        }
        // The provider runs the share info request synchronously inside the wrapper each time a
        // share type is requested. It asks the paper report endpoint when paperId is positive and
        // the quick report endpoint otherwise. It returns null when no share info comes back.
        ArticlePredicate<Integer, ShareChannel.ShareHost> shareProvider = shareType -> ShareHelper.wrapShareProvider(() -> {
            ShareInfo shareInfoData;
            if (report.paperId > 0) {
                shareInfoData = GetShareInfoApi.forPaperReport(tiCourse, report.getExerciseId()).syncCall(this);
            } else {
                shareInfoData = GetShareInfoApi.forQuickReport(tiCourse, report.getExerciseId()).syncCall(this);
            }
            if (shareInfoData == null) {
                return null;
            }
            // The fallback applies only when the image URL is empty; if neither the report share
            // URL nor the shared id is set, the image URL stays empty.
            if (StringUtils.isEmpty(shareInfoData.getImageUrl())) {
                // 图片链接为空时，先用报告的分享链接，否则用分享 id 拼出链接
                if (StringUtils.isNotEmpty(report.getShareUrl())) {
                    shareInfoData.setImageUrl(report.getShareUrl());
                } else if (StringUtils.isNotEmpty(shareInfoData.getSharedId())) {
                    shareInfoData.setImageUrl(buildShareUrl(tiCourse, report, shareInfoData));
                }
            }
            shareInfoData.setFrom(403);
            return shareInfoData;
        }, shareType);


        ShareDialog shareDialog = new ShareDialog(this,
                getDialogManager(), shareProvider,
                new int[]{0, 1, 4, 2, 3});
        shareDialog.showDialog(true);
    }

    // True only for a non-null report with a non-empty keypoints array; both branches use it to
    // decide whether to add the capacity change block.
    public boolean hasKeypoints(ExerciseReport report) {
        return report != null && StringUtils.isNotEmptyArray(report.getKeypoints());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setStatusBarTransparent(getWindow());

        // Starts hidden so sharing cannot start before a report exists; onData shows it once
        // rendering is done.
        titleBar.setRightVisible(false);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Right clicks reach showShareDialog through the static helper.
                shareFromTitleBar(ReportActivity.this);
            }
        });

        // Maps the data classes of three renders to the render classes that draw them.
        renderAdapter = new RenderManager();
        renderAdapter.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
        renderAdapter.register(AnalysisVideoRender.Data.class, AnalysisVideoRender.class);
        renderAdapter.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);

        // Both the error path and the data path dismiss this progress dialog.
        getDialogManager().showProgress(this, "");
        ApiUrls.getApi(tiCourse)
                .getExerciseReport(exerciseId)
                .subscribe(new ApiObserverNew<MixReport>() {
                    @Override
                    public void processError(Throwable t) {
                        // The progress is dismissed before finish so no dialog outlives the
                        // activity's failed load.
                        super.processError(t);
                        getDialogManager().dismissProgress();
                        ToastUtils.showShort(R.string.load_data_fail);
                        finish();
                    }

                    @Override
                    public void onData(MixReport report) {
                        // Stored before any rendering so the share dialog can use the report once
                        // the share button appears.
                        ReportActivity.this.report = report;
                        List<Object> renders = new ArrayList<>();

                        // Reports without a positive paper id take this branch. When
                        // subjectAnswerCount is positive the score shows as score over full mark;
                        // otherwise correct answers over question count, e.g. 7 of 10 gives "7",
                        // "/10" and ratio 0.7.
                        if (!(report.getPaperId() > 0)) {
                            ScoreRender.Data score = new ScoreRender.Data(
                                    report.subjectAnswerCount > 0 ? "得分" : "答对",
                                    report.subjectAnswerCount > 0 ? NumberUtils.format(report.getScore()) : report.getCorrectCount() + "",
                                    report.subjectAnswerCount > 0 ? "/" + report.getFullMark() : "/" + report.getQuestionCount(),
                                    report.subjectAnswerCount > 0 ? (float) (report.getScore() / report.getFullMark()) : (report.getCorrectCount() * 1.0f / report.getQuestionCount()),
                                    report.getDifficulty()
                            );

                            // Falls back to the creation time when no positive submit time exists.
                            long time = report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime();
                            score.append(R.drawable.question_report_type_icon, "练习类型：", report.getName())
                                    .append(R.drawable.question_report_submit_time_icon, "交卷时间：", ScoreRender.formatTime(time));
                            renders.add(score);

                            // The three rates arrive as fractions and are scaled by 100, e.g.
                            // 0.853 becomes the formatted 85.3. The "%" is drawn at 13/24 of the
                            // number's size in the same color.
                            if (report.answerCorrectRateAnalysis != null) {
                                CharSequence highestText = new SpanUtils()
                                        .append(NumberUtils.formatRate(report.answerCorrectRateAnalysis.highestCorrectRate * 100))
                                        .setForegroundColor(getResources().getColor(R.color.fb_yellow))
                                        .append("%").setFontProportion(13.0f / 24)
                                        .setForegroundColor(getResources().getColor(R.color.fb_yellow))
                                        .create();
                                CharSequence averageText = new SpanUtils()
                                        .append(NumberUtils.formatRate(report.answerCorrectRateAnalysis.avgCorrectRate * 100))
                                        .setForegroundColor(getResources().getColor(R.color.fb_blue))
                                        .append("%").setFontProportion(13.0f / 24)
                                        .setForegroundColor(getResources().getColor(R.color.fb_blue))
                                        .create();
                                CharSequence beatRatioText = new SpanUtils()
                                        .append(NumberUtils.formatRate(report.answerCorrectRateAnalysis.beatRatio * 100))
                                        .setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct))
                                        .append("%").setFontProportion(13.0f / 24)
                                        .setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct))
                                        .create();
                                ScoreStatisticsRender.Data statistics = new ScoreStatisticsRender.Data(new CharSequence[][]{
                                        {"最高正确率", highestText},
                                        {"平均正确率", averageText},
                                        {"击败人数比例", beatRatioText},
                                });
                                renders.add(statistics);
                            }

                            // Time analysis uses the render registered in onCreate and appears
                            // only when the report carries answer time data.
                            if (report.answerTimeAnalysis != null) {
                                renders.add(new TimeAnalysisRender.Data(
                                        report.getElapsedTime(),
                                        report.answerTimeAnalysis
                                ));
                            }

                            // The subject answer card gets no chapters and no question analyses,
                            // only the flat answer list and a click listener built from the same
                            // flags as the bottom bar.
                            List answers = CollectionUtils.asList(report.getAnswers());
                            renders.add(new AnswerCardRender.Data(tiCourse, null, answers,
                                    null,
                                    AnswerCardRender.Data.buildClickListener(prepareSubjectReport(ReportActivity.this), tiCourse, exerciseId, from == 22, isHideSolution(ReportActivity.this))));

                            addExtraRenders(renders);

                            renders.add(new ExerciseSummaryRender.Data(report));
                            if (hasKeypoints(report)) {
                                renders.add(new CapacityChangeRender.Data(report.getKeypoints()));
                            }
                            // Only the non-paper branch ends with the recommended lecture advert.
                            renders.add(new AdvertRender.Data(RecLectureUtils.Type.EXERCISE, tiCourse, exerciseId));
                        } else {
                            // Paper reports always show a score, e.g. 72.5 of 100 gives the text
                            // "/100" and ratio 0.725.
                            ScoreRender.Data score = new ScoreRender.Data(
                                    "得分",
                                    NumberUtils.format(report.getScore()),
                                    "/" + report.getFullMark(),
                                    (float) (report.getScore() / report.getFullMark()),
                                    report.getDifficulty()
                            );
                            long time = report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime();
                            score.append(R.drawable.question_report_type_icon, "练习类型：", report.getName())
                                    .append(R.drawable.question_report_submit_time_icon, "交卷时间：", ScoreRender.formatTime(time));
                            renders.add(score);

                            // The highest score label becomes "试卷最高分" when type is 1. Unlike the
                            // rates above, the rank value is formatted as given, without scaling
                            // by 100, before the "%" is appended.
                            ScoreStatisticsRender.Data statistics = new ScoreStatisticsRender.Data(new CharSequence[][]{
                                    {report.getType() == 1 ? "试卷最高分" : "最高分",
                                            new SpanUtils()
                                                    .append(NumberUtils.format(report.getPaperHighestScore()) + "分")
                                                    .setForegroundColor(getResources().getColor(R.color.fb_yellow))
                                                    .create()},
                                    {"平均分",
                                            new SpanUtils()
                                                    .append(NumberUtils.format(report.getPaperAverageScore()) + "分")
                                                    .setForegroundColor(getResources().getColor(R.color.fb_blue))
                                                    .create()},
                                    {"已击败考生",
                                            new SpanUtils()
                                                    .append(NumberUtils.format(report.getPaperScoreRank()))
                                                    .setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct))
                                                    .append("%").setFontProportion(13.0f / 24)
                                                    .setForegroundColor(getResources().getColor(R.color.option_solution_bg_correct))
                                                    .create()},
                            });
                            renders.add(statistics);

                            renders.add(new AnalysisVideoRender.Data(tiCourse, report.paperId));

                            // The score distribution chart is added only when the score sigma is
                            // positive.
                            if (report.getPaperScoreSigma() > 0d) {
                                renders.add(new ScoreDistributionRender.Data("得分分布图", report));
                            }
                            addExtraRenders(renders);

                            renders.add(new ExerciseSummaryRender.Data(report));
                            if (hasKeypoints(report)) {
                                renders.add(new CapacityChangeRender.Data(report.getKeypoints()));
                            }
                            // Question analyses start as an empty list and are replaced only when
                            // the report is a MixReport. The paper answer card comes last, after
                            // the summary, and also gets the report's chapters.
                            List answers = CollectionUtils.asList(report.getAnswers());
                            List questionAnalysisList = new ArrayList<>();
                            if (report instanceof MixReport) {
                                questionAnalysisList = report.getQuestionAnalyses();
                            }
                            renders.add(new AnswerCardRender.Data(tiCourse,
                                    report.chapters,
                                    answers,
                                    questionAnalysisList,
                                    AnswerCardRender.Data.buildClickListener(preparePaperReport(ReportActivity.this), tiCourse, exerciseId, from == 22, isHideSolution(ReportActivity.this))
                            ));
                        }

                        // Drawing happens once, after the whole list is built, so the block order
                        // matches the order of the renders list.
                        renderAdapter.render(prepareRenderAdapter(ReportActivity.this), prepareContentView(ReportActivity.this), contentView, renders);
                        bindSolutionButtons(bottomBar, tiCourse, exerciseId, report, from == 22,
                                isHideSolution(ReportActivity.this), from);

                        ExerciseEventUtils.logReportPageView(report);
                        // The share button is shown only after a successful load and only when
                        // sharing is not disabled.
                        if (!disableShare) {
                            titleBar.setRightVisible(true);
                        }
                        getDialogManager().dismissProgress();
                    }
                });
    }

    public static void shareFromTitleBar(ReportActivity activity) {
        activity.showShareDialog();
    }

    @Override
    public String getPageId() {
        return "practice.report";
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
