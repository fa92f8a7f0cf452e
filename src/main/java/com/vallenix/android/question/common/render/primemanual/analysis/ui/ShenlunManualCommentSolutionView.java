/*
 * Shows a user's answer to a subjective question, with tappable score-analysis marks and, for
 * reviewed answers, a teacher header. bindAnswer fetches the teacher on a background scheduler
 * when the answer carries a positive teacher id, then calls renderContent on the main scheduler.
 * renderContent parses the answer comments into a QuestionAnalysis, builds solutionData from the
 * answer and that analysis, and sets its text into contentView with elementClickListener. A tapped
 * mark is matched against solutionData's popup score analyses and opens a popup; choosing an entry
 * there highlights its text in contentView, using scrollView. scrollView is null until
 * setUbbHandler is called.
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

/**
 * 申论主观题：答案解析
 */
public class ShenlunManualCommentSolutionView extends FbLinearLayout {
    /**
     * The five view fields below are filled through ButterKnife.bind in init, after the layout is
     * inflated, and stay null before that.
     */
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.teacher_brief)
    public TextView teacherBriefView;
    @BindView(R.id.content)
    public UbbView contentView;

    /**
     * Assigned only after a successful teacher fetch, and passed to the score popup when a mark is
     * tapped.
     */
    public Teacher teacher;
    /**
     * Rebuilt on each renderContent call; the click listener reads it, and the listener is
     * installed only after it is assigned.
     */
    public ShenlunReportContent solutionData;
    public UbbView.ElementClickListener elementClickListener = new UbbView.ElementClickListener() {
        @Override
        public boolean onElementClick(UbbElement element, int start, int end) {
            // The mark attributes sit on the parent of the element's tag; an element with no tag
            // gives null, which fails the instanceof check and returns false.
            BaseTagElement node = element.getTag() == null ? null : element.getTag().getParent();
            if (node instanceof UbbMarkNode) {
                String id = ((UbbMarkNode) node).getAttributes().getValue();
                // A mark with an empty id leaves the click unconsumed.
                if (StringUtils2.isEmpty(id)) {
                    return false;
                }
                List<ScoreAnalysis> scores = solutionData.getPopupScoreAnalyses();
                // Ids are matched as strings, so a ScoreAnalysis with id 12 matches the mark value
                // "12"; only the first match opens the popup, and any mark with a non-empty id
                // consumes the click even if nothing matches.
                for (ScoreAnalysis single : scores) {
                    if (String.valueOf(single.getId()).equals(id)) {
                        ScoreAnalysisPopup.show(getContext(), scores, id, teacher,
                                selected -> AnalysisHighlighter.highlight(contentView, scrollView, selected.getId(), AnalysisHighlighter.DEFAULT_STYLE));
                        break;
                    }
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Set by setUbbHandler; the highlight callback passes it so the highlighted text can be found
     * inside that container.
     */
    public ViewGroup scrollView;

    public ShenlunManualCommentSolutionView(Context context) {
        super(context);
    }

    public ShenlunManualCommentSolutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunManualCommentSolutionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // ButterKnife.bind(this) can then find them by id.
        inflater.inflate(R.layout.solution_manual_content_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null answer renders nothing. score and fullScore are only passed on to renderContent,
     * which does not use them in this class.
     */
    public void bindAnswer(final PrimeManualUserAnswer answer, final double score, final double fullScore) {
        if (answer == null) {
            return;
        }
        if (answer.getTeacherId() > 0) {
            // Subscribing on the io scheduler and observing on the main scheduler keeps the
            // network call off the UI thread while renderContent touches views on it.
            ApiServiceProvider.getService()
                    .getTeacher(answer.getTeacherId())
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(new ApiSubscriber<BaseRsp<TeacherWithAuditionVideo>>() {
                        @Override
                        public void onNext(BaseRsp<TeacherWithAuditionVideo> rsp) {
                            super.onNext(rsp);
                            // A failed response and an error both still call renderContent with no
                            // teacher, so the answer text shows in every outcome.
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

    public final void renderContent(Teacher teacher, final PrimeManualUserAnswer answer, double score, double fullScore) {
        QuestionAnalysis questionAnalysis = null;
        // If the comments JSON does not parse, questionAnalysis stays null and the answer is still
        // rendered.
        try {
            questionAnalysis = JsonUtils2.fromJson(answer.getAnswerComments(), QuestionAnalysis.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        solutionData = new ShenlunReportContent(answer.getAnswer(), questionAnalysis);

        // 15 dp converted to pixels for the device density.
        contentView.setLineSpacing(PixelUtils.dpToPx(15.0F));
        contentView.setUbb(solutionData.getAnswerText());
        contentView.setElementClickListener(elementClickListener);

        // The header shows only for reviewed answers; without a teacher its avatar, name and brief
        // are hidden but the container stays visible.
        if (answer.isReview()) {
            if (teacher != null) {
                // The avatar bypasses the memory cache and shows the default avatar while loading
                // and on failure.
                ImageLoader.with(teacherAvatarView)
                        .load(AvatarUtils.getUrl(teacher.getAvatar()))
                        .apply(new TypedRequestBuilder().skipMemoryCache(true).placeholder(R.drawable.user_avatar_default)
                                .error(R.drawable.user_avatar_default))
                        .into(teacherAvatarView);

                teacherNameView.setText(teacher.getName());
                teacherBriefView.setText(teacher.getBrief());
                teacherAvatarView.setVisibility(View.VISIBLE);
                teacherNameView.setVisibility(View.VISIBLE);
                teacherBriefView.setVisibility(View.VISIBLE);
            } else {
                teacherAvatarView.setVisibility(View.GONE);
                teacherNameView.setVisibility(View.GONE);
                teacherBriefView.setVisibility(View.GONE);
            }
            teacherContainer.setVisibility(View.VISIBLE);
        } else {
            teacherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Call this before the user taps a mark, since the highlight callback reads scrollView.
     */
    public void setUbbHandler(UbbMarkProcessor markProcessor, ViewGroup scrollView) {
        this.scrollView = scrollView;

        markProcessor.attachTo(contentView);
        contentView.setImageProcessor(new UbbImageHandler2("shenlun"));
        contentView.setScrollView(scrollView);
    }
}
