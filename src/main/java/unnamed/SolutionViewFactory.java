/*
 * Builds the ordered, titled section items of a solution page from a question's data. createViews
 * gives the answer and solution blocks, and createExtraViews gives the key-point and source
 * blocks. Each block's content is wrapped by textSection or solutionSection in a SectionRender.
 * Every call returns a new list, empty when no block qualifies, and no content view is made until
 * an item's createView runs.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of a question's solution that are neither options nor a writing: the answer (the
 * correct one beside the user's) when the first filter lets it show, the solution text when the
 * second does; and under them the extra blocks, the key points and the source, that the page
 * doesn't hide.
 */
public class SolutionViewFactory {

    public static List<ViewHolderItem> createViews(BaseActivity activity,
                                                   Solution solution,
                                                   Object extraData,
                                                   ScrollView scrollView,
                                                   Answer userAnswer,
                                                   AnswerLookup<Question, Boolean> answerFilter,
                                                   AnswerLookup<Question, Boolean> solutionFilter) {
        List<ViewHolderItem> items = new ArrayList<>();
        // Only Boolean.TRUE counts, so a filter that answers false or null hides the answer block.
        if (Boolean.TRUE.equals(answerFilter.apply(solution))) {
            // Both answers go through the same type-based formatting, with their parts joined by
            // the 、 mark.
            String correct = QuestionTypeChecker.getAnswerText(solution.type, solution.correctAnswer, "、");
            String mine = QuestionTypeChecker.getAnswerText(solution.type, userAnswer, "、");
            // When the user's text comes out empty, the unanswered text takes its place. For
            // example, a correct answer A、C with no answer given shows A、C on the first line and
            // that text on the second.
            items.add(textSection(activity, "答案", String.format("正确答案：%s\n你的答案：%s",
                    correct, StringUtils.isEmpty(mine) ? "未作答" : mine)));
        }
        // Both checks must pass, so a filter that allows the solution still adds nothing when the
        // UBB text is empty. The answer block, if present, stays first.
        if (Boolean.TRUE.equals(solutionFilter.apply(solution)) && !Solution.isEmptyUbb(solution.solution)) {
            items.add(solutionSection(activity, solution));
        }
        return items;
    }

    /** The solution text under its title. */
    public static ViewHolderItem solutionSection(android.content.Context context, Solution solution) {
        return new SectionRender(context, "解析", new ViewHolderItem() {
            @Override
            public View createView() {
                // Each createView call makes a new UbbView and renders it from the solution's UBB
                // markup.
                UbbView ubbView = new UbbView(context);
                ubbView.setUbb(solution.solution);
                return ubbView;
            }
        });
    }

    public static List<ViewHolderItem> createExtraViews(Fragment fragment,
                                                        String tiCourse,
                                                        Solution solution,
                                                        ScrollView scrollView,
                                                        List<SolutionSection> hiddenSections,
                                                        List<Integer> indexes,
                                                        boolean showKeypointHotRate) {
        List<ViewHolderItem> items = new ArrayList<>();
        // A section listed in hiddenSections is left out whatever its data, and key points also
        // need a non-empty array.
        if (!hiddenSections.contains(SolutionSection.KEYPOINT) && !StringUtils.isEmptyArray(solution.keypoints)) {
            StringBuilder names = new StringBuilder();
            for (IdName keypoint : solution.keypoints) {
                // The mark goes only between names, so key points A, B and C give A、B、C with none
                // at either end.
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(keypoint.getName());
            }
            items.add(textSection(fragment.getActivity(), "考点", names.toString()));
        }
        // When both blocks show, the source comes after the key points.
        if (!hiddenSections.contains(SolutionSection.SOURCE) && StringUtils.isNotEmpty(solution.source)) {
            items.add(textSection(fragment.getActivity(), "来源", solution.source));
        }
        return items;
    }

    public static ViewHolderItem textSection(android.content.Context context, String title, String text) {
        // The title and text are fixed when textSection is called, and each createView call makes
        // a new plain TextView that holds the text.
        return new SectionRender(context, title, new ViewHolderItem() {
            @Override
            public View createView() {
                TextView textView = new TextView(context);
                textView.setText(text);
                return textView;
            }
        });
    }
}
