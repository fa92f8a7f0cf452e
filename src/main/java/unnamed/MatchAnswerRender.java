/*
 * Renders the review of a match question. It reads the question's accessory of type 201 and its
 * correct answer, and returns null when the accessory or either answer does not fit the material
 * and option counts. Otherwise it stacks two sections in a vertical layout. The first, titled
 * "your answer", hides its header and shows the question type above a material view. The second,
 * titled "correct answer", starts selected and shows a second material view built from the same
 * data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.kaoyan.MatchAccessory;
import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.match.MatchMaterialView;

import java.util.LinkedList;
import java.util.List;

public class MatchAnswerRender extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public MatchAnswer answer;

    public MatchAnswerRender(Context context, Question question, MatchAnswer answer) {
        this.context = context;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public View createView() {
        // The casts assume the question carries a match accessory and a match-type correct answer.
        MatchAccessory matchAccessory = (MatchAccessory) ListUtils2.findByType(question.getAccessories(), 201);
        MatchAnswer matchAnswer = (MatchAnswer) question.getCorrectAnswer();
        if (!matchAccessory.isValid()) {
            return null;
        }
        int materialCount = matchAccessory.getMatchMaterialsCount();
        int optionCount = matchAccessory.getMatchCount();
        // A missing user answer is replaced by an empty one sized to the accessory, so the review
        // still renders with nothing chosen.
        if (answer == null) {
            answer = MatchAnswer.emptyMatchAnswer(materialCount, optionCount);
        }
        // The check runs after that replacement, so an absent answer passes, while an answer of
        // the wrong size means no view is built.
        if (!matchAnswer.isDataValid(materialCount, optionCount) || !answer.isDataValid(materialCount, optionCount)) {
            return null;
        }
        List<ViewHolderItem> sections = new LinkedList<>();
        sections.add(new SectionRender(context, "你的答案", new ViewHolderItem() {
            @Override
            public View createView() {
                LinearLayout solutionContentLl = new FbLinearLayout(context);
                // Orientation 1 is vertical, so the description panel sits above the material
                // view.
                solutionContentLl.setOrientation(1);
                QuestionDescPanel descPanel = new QuestionDescPanel(context);
                // The description is a paragraph holding a single space, so the panel mainly shows
                // the question type name.
                descPanel.setDesc(QuestionTypeUtils2.getQuestionTypeName(question.type), "[p] [/p]", null, QuestionViews.findScrollableParent(solutionContentLl));
                ViewUtils.addMatchWrapContent(solutionContentLl, descPanel);
                // Negative top margins pull the panel up 5dp and the material view up 35dp, into
                // the section's default spacing.
                ViewUtils.setMargins(descPanel, DensityUtils2.dpToPx(15.0f), -DensityUtils2.dpToPx(5.0f), DensityUtils2.dpToPx(15.0f), 0);
                MatchMaterialView materialView = new MatchMaterialView(context);
                // The two sections differ only in this last flag: true here and false in the
                // correct-answer section.
                materialView.setDataWithSolution(matchAccessory, answer, matchAnswer, true);
                ViewUtils.addMatchWrapContent(solutionContentLl, materialView);
                ViewUtils.setMargins(materialView, 0, -DensityUtils2.dpToPx(35.0f), 0, 0);
                return solutionContentLl;
            }
        }) {
            @Override
            public View createView() {
                // super.createView must run first to build the root view. The content frame's
                // padding and gone top margin are then zeroed, and the header is hidden with 8,
                // which is View.GONE.
                View rootView = super.createView();
                FrameLayout solutionSectionContentFl = (FrameLayout) rootView.findViewById(R.id.solution_section_content);
                if (solutionSectionContentFl != null) {
                    solutionSectionContentFl.setPadding(0, 0, 0, 0);
                    ConstraintLayout.LayoutParams flParams = (ConstraintLayout.LayoutParams) solutionSectionContentFl.getLayoutParams();
                    flParams.goneTopMargin = 0;
                    solutionSectionContentFl.setLayoutParams(flParams);
                }
                getHeadView().setVisibility(8);
                return rootView;
            }
        });
        SectionRender correctAnswer = new SectionRender(context, "正确答案", new ViewHolderItem() {
            @Override
            public View createView() {
                MatchMaterialView materialView = new MatchMaterialView(context);
                materialView.setDataWithSolution(matchAccessory, answer, matchAnswer, false);
                return materialView;
            }
        }) {
            @Override
            public View createView() {
                View rootView = super.createView();
                FrameLayout solutionSectionContentFl = (FrameLayout) rootView.findViewById(R.id.solution_section_content);
                if (solutionSectionContentFl != null) {
                    solutionSectionContentFl.setPadding(0, 0, 0, 0);
                }
                return rootView;
            }
        };
        // Only the correct-answer section is marked selected, before the sections are rendered.
        correctAnswer.setSelected(true);
        sections.add(correctAnswer);
        LinearLayout parentLl = new FbLinearLayout(context);
        parentLl.setOrientation(1);
        RenderUtils.render(parentLl, sections);
        return parentLl;
    }

    public static boolean isMatchQuestionType(int questionType) {
        return questionType == 2053;
    }

    /**
     * These static accessors read the fields directly. Once createView has run with no answer,
     * getAnswer returns the empty answer created there.
     */
    public static Context getContext(MatchAnswerRender receiver) {
        return receiver.context;
    }

    public static Question getQuestion(MatchAnswerRender receiver) {
        return receiver.question;
    }

    public static MatchAnswer getAnswer(MatchAnswerRender receiver) {
        return receiver.answer;
    }
}
