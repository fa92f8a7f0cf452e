/*
 * Shows a user's own answer to an essay question with its scoring: bind builds a ShenlunPresenter
 * from the QuestionAnalysis, renders the answer markup into the answer UbbView, then fills the
 * aspect-score list, the total score and a diagnose summary, each hidden when its data is missing.
 * Tapping a drawable block inside the rendered answer decodes the block's data into a type and
 * diagnose ids, asks the presenter for those diagnoses and, if any remain after filtering, opens a
 * popup listing them next to the tapped element. The presenter field is shared between bind and
 * the click listener, so bind must run before any element click can be handled.
 */
package com.vallenix.android.question.common.ui.shenlun.my_answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.Diagnose;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.databinding.QuestionAspectScoreItemBinding;
import com.vallenix.android.question.common.databinding.ShenlunMyAnswerViewBinding;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;

import java.util.List;

import unnamed.AnswerLookup;
import unnamed.BaseTagElement;
import unnamed.CollectionUtils;
import unnamed.CompositeNode;
import unnamed.DensityUtils;
import unnamed.DiagnoseCodec;
import unnamed.MessageBase;
import unnamed.NumberFormatUtils;
import unnamed.PixelUtils;
import unnamed.SelectionGeometry;
import unnamed.ShenlunPresenter;
import unnamed.StringUtils;
import unnamed.TextCompareUtils;
import unnamed.TextJoinUtils;
import unnamed.UbbBinder;
import unnamed.UbbDataElement;
import unnamed.UbbDocument;
import unnamed.UbbDrawableBlock;
import unnamed.UbbElement;
import unnamed.UbbParser;
import unnamed.UbbTextStyle;
import unnamed.UbbViewDelegate;

public class ShenlunMyAnswerView extends FbConstraintLayout {
    public ShenlunMyAnswerViewBinding binding;

    public ShenlunPresenter presenter;

    public ShenlunMyAnswerView(Context context) {
        super(context);
    }

    public ShenlunMyAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunMyAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Horizontal padding is forced to 20dp while keeping whatever top and bottom padding the
        // view already has.
        binding = ShenlunMyAnswerViewBinding.inflateInto(inflater, this);

        setPadding(DensityUtils.dp2px(20),
                getPaddingTop(),
                DensityUtils.dp2px(20),
                getPaddingBottom());
    }

    public void bind(QuestionAnalysis questionAnalysis, ViewGroup scrollView, AnswerLookup<String, UbbMarkProcessor> answerLookup) {
        // A new presenter on every bind replaces the previous one, so later clicks resolve
        // diagnoses against the latest question.
        presenter = new ShenlunPresenter("", questionAnalysis, getResources());

        binding.answerUbbView.setLineSpacing(PixelUtils.floatToInt(10));
        binding.answerUbbView.setElementClickListener(elementClickListener);
        binding.answerUbbView.setScrollView(scrollView);
        // The lookup key is per question, e.g. question id 42 gives "my_answer_42", keeping the
        // answer's mark processor apart from the diagnose view's "diagnose_42".
        UbbBinder.render(binding.answerUbbView, presenter.getAnswerUbb(), null,
                answerLookup.apply(String.format("my_answer_%s", questionAnalysis.getQuestionId()))
        );

        ScoreAnalysis scoreAnalysis = questionAnalysis.getScoreAnalysis();
        bindAspectScores(questionAnalysis, scoreAnalysis);
        bindScore(scoreAnalysis);
        bindDiagnose(
                questionAnalysis,
                scrollView,
                answerLookup
        );
    }

    /**
     * Consumes a click only when it opens a popup; other elements, or a block whose ids yield no
     * diagnoses after filtering, return false so the click is not handled here.
     */
    public final UbbView.ElementClickListener elementClickListener = new UbbView.ElementClickListener() {
        @Override
        public boolean onElementClick(UbbElement element, int index, int lineIndex) {
            if (element instanceof UbbDrawableBlock) {
                // The cast assumes every drawable block's node is a UbbDataElement; its data value
                // carries both the popup type and the diagnose ids.
                UbbDataElement ubbDataElement = (UbbDataElement) element.getNode();
                String dataValue = ubbDataElement.getData().getValue();
                String type = DiagnoseCodec.parseType(dataValue);
                int[] ids = DiagnoseCodec.parseIds(dataValue);
                List<Diagnose> diagnoses = presenter.getDiagnoses(ids);
                diagnoses = DiagnoseCodec.filter(diagnoses);

                if (!CollectionUtils.isEmpty(diagnoses)) {
                    showDiagnosePopup(element, diagnoses, type);
                    return true;
                }
            }
            return false;
        }
    };

    public final void bindAspectScores(QuestionAnalysis question, ScoreAnalysis score) {
        // Shown only when there is exercise analysis with a non-empty aspect score list; otherwise
        // the whole container is GONE.
        if (question.exerciseAnalysis != null && !StringUtils.isEmpty(question.exerciseAnalysis.aspectScores)) {
            binding.aspectScoreContainer.setVisibility(VISIBLE);
            // Clearing first keeps rebinding from stacking a second copy of the rows.
            binding.aspectScoreContainer.removeAllViews();
            for (ExerciseAnalysis.AspectScore aspectScore : question.exerciseAnalysis.aspectScores) {
                QuestionAspectScoreItemBinding itemBinding = QuestionAspectScoreItemBinding
                        .inflate(LayoutInflater.from(getContext()), binding.aspectScoreContainer, false);
                // Each row shows the aspect name followed by a full-width colon and its score
                // passed through NumberFormatUtils with 1 as the digit argument plus "分".
                itemBinding.nameView.setText(String.format("%s：", aspectScore.name));
                itemBinding.scoreView.setText(String.format("%s分", NumberFormatUtils.format(aspectScore.score, 1)));
                binding.aspectScoreContainer.addView(itemBinding.getRoot());
            }
        }else {
            binding.aspectScoreContainer.setVisibility(GONE);
        }
    }

    /**
     * Builds one markup string with issues before advantages, each prefixed with a colored bold
     * label, and renders it into the diagnose view; a null analysis or null diagnose returns early
     * without touching the container's visibility.
     */
    public final void bindDiagnose(QuestionAnalysis questionAnalysis, ViewGroup scrollView, AnswerLookup<String, UbbMarkProcessor> answerLookup) {
        if (questionAnalysis == null) {
            return;
        }
        Diagnose diagnose = questionAnalysis.getDiagnose();
        if (diagnose == null) {
            return;
        }
        String advantages = TextJoinUtils.join(diagnose.getAdvantages());
        String issues = TextJoinUtils.join(diagnose.getIssues());
        StringBuilder des = new StringBuilder();

        if (StringUtils.isNotEmpty(issues)) {
            des.append(SelectionGeometry.prependLabel(issues, wrapWithColor("缺点：", getResources().getColor(R.color.fb_red))));
        }
        if (StringUtils.isNotEmpty(advantages)) {
            // The paragraph separator is inserted only when both parts exist, so a diagnose with
            // just advantages starts directly with the "优点：" label.
            if (StringUtils.isNotEmpty(des)) {
                des.append("[p][/p]");
            }
            des.append(SelectionGeometry.prependLabel(advantages, wrapWithColor("优点：", getResources().getColor(R.color.fb_blue))));
        }

        // With neither issues nor advantages the section is hidden rather than rendered empty.
        if (StringUtils.isEmpty(des)) {
            binding.diagnoseContainer.setVisibility(GONE);
        }else {
            binding.diagnoseContainer.setVisibility(VISIBLE);
            binding.diagnoseUbbView.setScrollView(scrollView);
            UbbBinder.render(binding.diagnoseUbbView, des.toString(), null, answerLookup.apply(String.format("diagnose_%s", questionAnalysis.getQuestionId())));
        }
    }

    /**
     * %X prints the ARGB int as unsigned hex, alpha included; e.g. 0xFF2196F3 and "优点：" give
     * "[b][em=color:#FF2196F3]优点：[/][/b]".
     */
    public static String wrapWithColor(String s, int color) {
        return String.format("[b][em=color:#%X]%s[/][/b]", color, s);
    }

    public final void bindScore(ScoreAnalysis score) {
        // A full mark of zero or less hides the score, so a score is never shown against a
        // meaningless total.
        if (score == null || score.getFullMark() <= 0) {
            binding.scoreContainer.setVisibility(GONE);
        }else {
            binding.scoreContainer.setVisibility(VISIBLE);
            binding.scoreView.setText(NumberFormatUtils.format(score.getScore(), 1));
            // The total is shown as "/" plus the full mark passed through NumberFormatUtils with 1
            // as the digit argument, followed by "分".
            binding.fullMarkView.setText(String.format("/%s分", NumberFormatUtils.format(score.getFullMark(), 1)));
        }
    }

    public final void showDiagnosePopup(UbbElement element, List<Diagnose> diagnoses, String type) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shenlun_my_answer_diagnose_popup_view, null);
        ViewGroup container = view.findViewById(R.id.popup_container);

        // Type "pi" shows each diagnose's advantages and issues on a blue popup with all text
        // forced white; any other type shows only its arguments on dark gray.
        boolean isPIType = TextCompareUtils.contentEquals(type, "pi");
        for (int i = 0; i < diagnoses.size(); i++) {
            String[] content;
            String advantages = TextJoinUtils.join(diagnoses.get(i).getAdvantages());
            String issues = TextJoinUtils.join(diagnoses.get(i).getIssues());
            String arguments = TextJoinUtils.join(diagnoses.get(i).getArguments());
            if (isPIType) {
                content = new String[]{
                        advantages,
                        issues
                };
            }else {
                content = new String[]{arguments};
            }

            UbbView diagnoseView = new UbbView(getContext());
            diagnoseView.setIndent(2);
            diagnoseView.setTextSize(PixelUtils.floatToIntRound(12));
            diagnoseView.setLineSpacing(PixelUtils.floatToInt(3));
            diagnoseView.setTextColor(getResources().getColor(R.color.fb_white));
            UbbParser parser = new UbbParser();
            // The content parts are joined into one markup string and parsed into a fresh document
            // per diagnose.
            UbbDocument document = parser.parse(TextJoinUtils.join(content));

            if (isPIType) {
                // Parsed markup may carry its own text colors, which would override the view's
                // white text color; this walks the tree and sets white on every styled node.
                setTextColorRecursive(document.getElements(), getResources().getColor(R.color.fb_white));
            }
            diagnoseView.setUbb(document, new UbbViewDelegate(diagnoseView));
            container.addView(diagnoseView);
            // Dividers go only between items, so three diagnoses produce three text views and two
            // dashed dividers.
            if (i < diagnoses.size() - 1) {
                View divide = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, PixelUtils.floatToInt(2));
                layoutParams.topMargin = PixelUtils.floatToInt(5);
                layoutParams.bottomMargin = PixelUtils.floatToInt(5);
                divide.setLayoutParams(layoutParams);
                divide.setBackgroundResource(R.drawable.shenlun_dash_divider);
                divide.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                container.addView(divide);
            }
        }

        // The cast requires the view's context to be an FbActivity; any other context throws
        // ClassCastException here.
        PopupMenu menu = new PopupMenu((FbActivity) getContext());
        menu.setContentView(view);
        menu.setBackgroundColor(getResources().getColor(isPIType ? R.color.fb_blue : R.color.dark_gray));
        // The popup is placed using the on-screen rectangles of the tapped element in the answer
        // view.
        menu.show(binding.answerUbbView.getElementRects(element));
    }

    /**
     * Depth-first walk: nodes with a text style get the color, composite nodes are recursed into,
     * and nodes of other types are skipped; a null or empty list returns immediately.
     */
    public static void setTextColorRecursive(List<BaseTagElement> lists, int color) {
        if (StringUtils.isEmpty(lists)) {
            return;
        }
        for (BaseTagElement baseTagElement : lists) {
            if (baseTagElement instanceof MessageBase) {
                UbbTextStyle style = ((MessageBase) baseTagElement).getTextStyle();
                // A MessageBase without a text style is left as is rather than given a new one.
                if (style != null) {
                    style.setColor(color);
                }
            }else if (baseTagElement instanceof CompositeNode) {
                setTextColorRecursive(((CompositeNode) baseTagElement).getChildren(), color);
            }
        }
    }
}
