/*
 * Builds the collapsible "我的作答" section that shows a user's answer to a manually marked question.
 * createView delegates to createRender, which picks one of two SectionRender subclasses by
 * answer.answerType. Most types get a text view of the answer, with scores once it is reviewed.
 * Type 1 gets a ManualMarkAnalysisRender whose marks are drawn by a button that the collapse
 * listener adds. That type 1 path needs answerKey and pageAreas; when the constructor got none,
 * they are pulled from the host activity through PageAreaProvider and kept in the fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.databinding.SolutionAnswerHeaderSmartpenBinding;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.primemanual.analysis.smartpen.ManualMarkAnalysisRender;
import com.vallenix.android.question.common.render.primemanual.analysis.ui.ShenlunManualMyAnswerView;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.common.SectionHeadView;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PrimeManualAnswerRender extends AbstractCategory {
    public final Context context;
    public final QuestionAnalysis analysis;
    public final PrimeManualUserAnswer answer;
    public final UbbMarkProcessor ubbProcessor;
    public final ViewGroup group;
    /**
     * Not final: createRender fills answerKey and pageAreas from the host activity when answerKey
     * is null, and later calls reuse the stored values.
     */
    public String answerKey;
    public List<PageAreaInfo> pageAreas;

    @Deprecated
    public PrimeManualAnswerRender(Context context, PrimeManualUserAnswer answer, QuestionAnalysis analysis, ViewGroup group) {
        // Passes no answerKey or pageAreas, so the type 1 branch looks them up from the activity;
        // analysis must be non-null here because its question id names the UbbMarkProcessor, e.g.
        // id 42 gives "prime_manual_answer_42".
        this(context, answer, analysis, group, null, null, new UbbMarkProcessor(ContextUtils2.getActivity(context), String.format("prime_manual_answer_%s", analysis.getQuestionId())));
    }

    public PrimeManualAnswerRender(Context context, PrimeManualUserAnswer answer, QuestionAnalysis analysis, ViewGroup group, String answerKey, List<PageAreaInfo> pageAreas, UbbMarkProcessor ubbProcessor) {
        this.context = context;
        this.answer = answer;
        this.analysis = analysis;
        this.ubbProcessor = ubbProcessor;
        this.group = group;
        this.answerKey = answerKey;
        this.pageAreas = pageAreas;
    }

    /**
     * Static accessor that the anonymous SectionRender subclasses below use to reach the outer
     * context.
     */
    public static Context getContext(PrimeManualAnswerRender render) {
        return render.context;
    }

    @Override
    public View createView() {
        ViewHolderItem renderItem = createRender(answer, analysis);
        if (renderItem == null) {
            return null;
        }
        return renderItem.createView();
    }

    public ViewHolderItem createRender(PrimeManualUserAnswer answer, QuestionAnalysis analysis) {
        if (answer == null) {
            return null;
        }

        // answerType 1 takes the mark-rendering branch; any other value, 0 included, shows the
        // answer in a ShenlunManualMyAnswerView.
        if (1 != answer.answerType) {
            ShenlunManualMyAnswerView answerView = new ShenlunManualMyAnswerView(context);
            // Before review only the raw answer text is set; after review bindAnswer also gets the
            // score and preset score, each 0 when analysis is null.
            if (!answer.isReview()) {
                answerView.setMyAnswer(answer.getAnswer());
            } else {
                answerView.bindAnswer(
                        answer,
                        analysis != null ? analysis.getScore() : 0,
                        analysis != null ? analysis.getDPresetScore() : 0
                );
            }
            answerView.setUbbHandler(ubbProcessor, group);
            return new SectionRender(context, "我的作答", new AbstractCategory() {
                @Override
                public View createView() {
                    return answerView;
                }
            }, new SectionRender.HideCollapseListener(), true, true, false) {
                @Override
                public View createView() {
                    View view = super.createView();
                    // A reviewed answer keeps the default section header; otherwise the card from
                    // solution_prime_manual_card_view_wait is inflated and bound into the header
                    // beside the title.
                    if (answer.isReview()) {
                        return view;
                    }

                    View car = LayoutInflater.from(PrimeManualAnswerRender.getContext(PrimeManualAnswerRender.this)).inflate(R.layout.solution_prime_manual_card_view_wait, null);

                    SectionHeadView sectionHeadView = view.findViewById(R.id.solution_section_head);
                    sectionHeadView.bind(getTitle(), car, true);

                    return view;
                }
            };
        } else {
            Activity activity = ContextUtils2.getActivity(context);
            // The host activity must implement MarkRenderer, since this cast runs on every pass
            // through this branch.
            MarkRenderer markRenderer = (MarkRenderer) activity;
            // 未传入时从宿主 Activity 读取
            if (answerKey == null && activity instanceof PageAreaProvider) {
                PageAreaProvider pageAreaProvider = (PageAreaProvider) activity;
                answerKey = pageAreaProvider.getAnswerKey();
                pageAreas = pageAreaProvider.getPageAreas();
            }

            ManualMarkAnalysisRender smartPenManualAnswerRender = new ManualMarkAnalysisRender(context, markRenderer, answerKey, answer, analysis, pageAreas);

            // The id is generated once per createRender call and captured by the listener, so on
            // later collapse toggles findViewById finds the button added earlier instead of adding
            // a second one.
            int icBigButton = View.generateViewId();
            return new SectionRender(context, "我的作答", smartPenManualAnswerRender, new SectionRender.HideCollapseListener() {
                @Override
                public void onCollapseChanged(View headView, View contentView, boolean isCollapsed) {
                    super.onCollapseChanged(headView, contentView, isCollapsed);
                    // The button is only placed when the head view sits directly in a
                    // ConstraintLayout; any other parent gets no button.
                    if (headView.getParent() instanceof ConstraintLayout) {
                        ConstraintLayout container = (ConstraintLayout) headView.getParent();
                        ImageView bigButton = container.findViewById(icBigButton);
                        if (bigButton == null) {
                            bigButton = new ImageView(container.getContext());
                            bigButton.setImageResource(R.drawable.solution_answer_view_big_image);
                            // -2 is WRAP_CONTENT for both sides; the button is pinned to the
                            // parent's bottom-left corner, 20dp in and 15dp up.
                            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(-2, -2);
                            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            lp.bottomMargin = DensityUtils.dp2px(15);
                            lp.leftMargin = DensityUtils.dp2px(20);
                            bigButton.setId(icBigButton);
                            container.addView(bigButton, lp);
                        }

                        // The click listener is set again on every toggle; clicking draws the
                        // marks through the shared ManualMarkAnalysisRender and reports the click
                        // to the analytics helper.
                        bigButton.setOnClickListener(v -> {
                            smartPenManualAnswerRender.renderMarks();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // Visible only while the section is expanded.
                        ViewUtils.setVisible(bigButton, !isCollapsed);
                    }
                }
            }, true, true, false) {
                @ViewBinding
                public SolutionAnswerHeaderSmartpenBinding binding;

                @Override
                public View createView() {
                    View view = super.createView();
                    View header = LayoutInflater.from(PrimeManualAnswerRender.getContext(PrimeManualAnswerRender.this)).inflate(R.layout.solution_answer_header_smartpen, null);

                    ViewHelper viewHelper = new ViewHelper(header);
                    // The answer_header_smartpen view is shown in both cases;
                    // answer_header_wait_marking is shown only before review.
                    if (answer.isReview()) {
                        viewHelper.setVisible(R.id.answer_header_wait_marking, false);
                        viewHelper.setVisible(R.id.answer_header_smartpen, true);
                    } else {
                        viewHelper.setVisible(R.id.answer_header_wait_marking, true);
                        viewHelper.setVisible(R.id.answer_header_smartpen, true);
                    }

                    SectionHeadView sectionHeadView = view.findViewById(R.id.solution_section_head);
                    sectionHeadView.bind(getTitle(), header, true);

                    return view;
                }
            };
        }
    }

    /**
     * Implemented by a host activity to supply answerKey and pageAreas when the caller passes
     * none.
     */
    public interface PageAreaProvider {
        String getAnswerKey();

        List<PageAreaInfo> getPageAreas();
    }

}
