/*
 * Shows the user's own answer with a correction header: the teacher, the correction time and the
 * score out of the full score. bindAnswer and renderContent follow the fetch-then-render flow of
 * the solution view, but the analysis is parsed from answer.getReview() and drawn into
 * myAnswerView. Marks in the answer open a score popup whose chosen entry is highlighted, using
 * scrollView from setUbbHandler. setMyAnswer is a separate path that sets formatted answer text,
 * or a "not answered" message when the text is empty, without building solutionData or a click
 * listener.
 */
package com.vallenix.android.question.common.render.primemanual.analysis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.teacher.TeacherWithAuditionVideo;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AnalysisHighlighter;
import unnamed.ApiServiceProvider;
import unnamed.ApiSubscriber;
import unnamed.AvatarUtils;
import unnamed.BackgroundSchedulers;
import unnamed.ImageLoader;
import unnamed.JsonUtils2;
import unnamed.MainScheduler;
import unnamed.PixelUtils;
import unnamed.ScoreAnalysisPopup;
import unnamed.ShenlunReportContent;
import unnamed.StringUtils2;
import unnamed.TypedRequestBuilder;
import unnamed.BaseTagElement;
import unnamed.UbbElement;
import unnamed.UbbImageHandler2;
import unnamed.UbbMarkNode;
import unnamed.UbbUtils;

/**
 * 申论主观题：我的回答
 */
public class ShenlunManualMyAnswerView extends FbLinearLayout {
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.create_time)
    public TextView createTimeView;
    @BindView(R.id.score)
    public TextView scoreView;
    @BindView(R.id.full_score)
    public TextView fullScoreView;
    @BindView(R.id.my_answer_view)
    public UbbView myAnswerView;

    public Teacher teacher;
    /**
     * Rebuilt on each renderContent call and read by the click listener installed there.
     */
    public ShenlunReportContent solutionData;
    public UbbView.ElementClickListener elementClickListener = new UbbView.ElementClickListener() {
        @Override
        public boolean onElementClick(UbbElement element, int start, int end) {
            // Marks keep their attributes on the tag's parent; no tag means null and a false
            // return.
            BaseTagElement node = element.getTag() == null ? null : element.getTag().getParent();
            if (node instanceof UbbMarkNode) {
                String id = ((UbbMarkNode) node).getAttributes().getValue();
                // An empty id leaves the click for other handlers.
                if (StringUtils2.isEmpty(id)) {
                    return false;
                }
                List<ScoreAnalysis> scores = solutionData.getPopupScoreAnalyses();
                // Compared as strings, so id 12 matches "12"; the first match opens the popup, and
                // the click is consumed even if none matches.
                for (ScoreAnalysis single : scores) {
                    if (String.valueOf(single.getId()).equals(id)) {
                        ScoreAnalysisPopup.show(getContext(), scores, id, teacher,
                                selected -> AnalysisHighlighter.highlight(myAnswerView, scrollView, selected.getId(), AnalysisHighlighter.DEFAULT_STYLE));
                        break;
                    }
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Set only by setUbbHandler and used to find the highlighted text.
     */
    public ViewGroup scrollView;

    public ShenlunManualMyAnswerView(Context context) {
        super(context);
    }

    public ShenlunManualMyAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunManualMyAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Uses its own layout, which holds the time and score views as well as the answer view.
        inflater.inflate(R.layout.solution_manual_text_my_answer_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero: 8.0 gives "8", 7.25 gives "7.2"
     * under the default half-even rounding, 7.75 gives "7.8". The decimal separator follows the
     * default locale.
     */
    public final String formatScore(double score) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(score);
    }

    /**
     * times is epoch milliseconds; the pattern gives month and day without leading zeros, then
     * 24-hour time, in the default time zone.
     */
    public final String formatCreateTime(long times) {
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("M.d HH:mm");
        return simpleDateFormat.format(new Date(times));
    }

    /**
     * A null answer is ignored; a positive teacher id triggers the fetch, otherwise rendering
     * happens at once.
     */
    public void bindAnswer(final PrimeManualUserAnswer answer, final double score, final double fullScore) {
        if (answer == null) {
            return;
        }
        if (answer.getTeacherId() > 0) {
            ApiServiceProvider.getService()
                    .getTeacher(answer.getTeacherId())
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(new ApiSubscriber<BaseRsp<TeacherWithAuditionVideo>>() {
                        @Override
                        public void onNext(BaseRsp<TeacherWithAuditionVideo> rsp) {
                            super.onNext(rsp);
                            // Any failed response or error still renders, just without a teacher.
                            if (rsp != null && rsp.isSuccess()) {
                                teacher = rsp.getData();
                                renderContent(teacher, answer, score, fullScore);
                            } else {
                                renderContent(null, answer, score, fullScore);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            renderContent(null, answer, score, fullScore);
                        }
                    });
        } else {
            renderContent(null, answer, score, fullScore);
        }
    }

    /**
     * When StringUtils2.isEmpty reports the text empty, the fixed "你没有作答本题" message is shown in
     * place of formatted UBB.
     */
    public void setMyAnswer(String answerText) {
        myAnswerView.setLineSpacing(PixelUtils.dpToPx(15.0F));
        myAnswerView.setUbb(!StringUtils2.isEmpty(answerText) ? UbbUtils.format(answerText) : "你没有作答本题");
    }
    public final void renderContent(Teacher teacher, final PrimeManualUserAnswer answer, double score, double fullScore) {
        QuestionAnalysis questionAnalysis = null;
        // This view parses the review field; a parse failure leaves questionAnalysis null and
        // still renders the answer.
        try {
            questionAnalysis = JsonUtils2.fromJson(answer.getReview(), QuestionAnalysis.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        solutionData = new ShenlunReportContent(answer.getAnswer(), questionAnalysis);

        myAnswerView.setLineSpacing(PixelUtils.dpToPx(15.0F));
        myAnswerView.setUbb(solutionData.getAnswerText());
        myAnswerView.setElementClickListener(elementClickListener);

        // Without a teacher only the avatar and name hide; the time and scores are still filled
        // and the container shown.
        if (answer.isReview()) {
            if (teacher != null) {
                ImageLoader.with(teacherAvatarView)
                        .load(AvatarUtils.getUrl(teacher.getAvatar()))
                        .apply(new TypedRequestBuilder().skipMemoryCache(true).placeholder(R.drawable.user_avatar_default)
                                .error(R.drawable.user_avatar_default))
                        .into(teacherAvatarView);
                teacherNameView.setText(teacher.getName());
            } else {
                teacherAvatarView.setVisibility(View.GONE);
                teacherNameView.setVisibility(View.GONE);
            }
            // For example score 18.5 and fullScore 25 show "18.5" and "/25", after the correction
            // time with its "批改于" prefix.
            createTimeView.setText(String.format("批改于 %s", formatCreateTime(answer.getCreateTime())));
            scoreView.setText(formatScore(score));
            fullScoreView.setText(String.format("/%s", formatScore(fullScore)));
            teacherContainer.setVisibility(View.VISIBLE);
        } else {
            teacherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Call before any mark is tapped so the highlight has a scrollView.
     */
    public void setUbbHandler(UbbMarkProcessor markProcessor, ViewGroup scrollView) {
        this.scrollView = scrollView;

        markProcessor.attachTo(myAnswerView);
        myAnswerView.setImageProcessor(new UbbImageHandler2("shenlun"));
        myAnswerView.setScrollView(scrollView);
    }
}
