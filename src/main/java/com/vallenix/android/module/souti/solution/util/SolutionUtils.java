/*
 * Static helpers that the search result pages use to turn a question into copyable text and to
 * attach a video solution. getContentWithOptions appends labelled options to the stem. The answer
 * methods choose a format by question type through QuestionTypeChecker, and getAnswerWithSolution
 * appends the solution after the answer. bindVideoRender makes sure the activity's
 * ExerciseViewModel2 has loaded the question, then renders a MemberVideoRender with its score bars
 * hidden. The last five methods only forward to these under the names the result pages call.
 */
package com.vallenix.android.module.souti.solution.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.accessory.RichOptionAccessory;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.question.common.view.VideoScoreBarView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoiceUtils;
import unnamed.CourseInfoProvider;
import unnamed.ExerciseViewModel2;
import unnamed.ListUtils2;
import unnamed.MarkRenderer;
import unnamed.QuestionTypeChecker;
import unnamed.RenderUtils;
import unnamed.StringUtils;
import unnamed.ViewHolderItem;
import unnamed.ViewModelProviderFactory;

public class SolutionUtils {

    public static void copyToClipboard(Context context, String content) {
        // The clip label is empty and a short toast confirms the copy.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的文本clip对象
        ClipData clip = ClipData.newPlainText("", content);
        // 把clip对象放在剪贴板中
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("已复制");
    }

    public static String getCorrectAnswerText(SearchQuestion searchQuestion) {
        // Returns only the answer, never the solution; an empty correct answer gives an empty
        // string.
        if (StringUtils.isEmptyObject(searchQuestion.getCorrectAnswer())) {
            return "";
        }
        StringBuilder correctAnswerSb = new StringBuilder();
        if (searchQuestion.getCorrectAnswer() instanceof RichTextAnswer) {
            // A rich text answer is used as it is, whatever the question type.
            correctAnswerSb.append(((RichTextAnswer) searchQuestion.getCorrectAnswer()).getAnswer());
        } else if (QuestionTypeChecker.isChoice(searchQuestion.getType())
                || QuestionTypeChecker.isJudge(searchQuestion.getType())
                || QuestionTypeChecker.isCloze(searchQuestion.getType())) {
            correctAnswerSb.append(QuestionTypeChecker.getAnswerText(searchQuestion.getType(), searchQuestion.getCorrectAnswer(), ""));
        } else if (QuestionTypeChecker.isBlankFilling(searchQuestion.getType())) {
            // Blank filling passes "," as the separator; choice, judge and cloze pass none.
            correctAnswerSb.append(QuestionTypeChecker.getAnswerText(searchQuestion.getType(), searchQuestion.getCorrectAnswer(), ","));
        } else {
            String answerText = QuestionTypeChecker.getAnswerText(searchQuestion.getType(), searchQuestion.getCorrectAnswer(), "");
            correctAnswerSb.append(!StringUtils.isEmpty(answerText) ? answerText : "");
        }
        return correctAnswerSb.toString();
    }

    public static String[] getOptions(Question question) {
        // Looks for accessory type 101 first and then 102. When neither is present it returns an
        // empty array, never null.
        OptionAccessory oa = (OptionAccessory) ListUtils2.findAccessory(question.accessories, 101);
        if (oa != null) {
            return oa.getOptions();
        }
        RichOptionAccessory roa = (RichOptionAccessory) ListUtils2.findAccessory(question.accessories, 102);
        if (roa != null) {
            return roa.getOptions();
        }
        return new String[0];
    }

    public static String getContentWithOptions(Question question) {
        // An empty string is returned for a null question or an empty stem, and also when options
        // come back null, which drops the stem as well.
        if (question == null || StringUtils.isEmpty(question.getContent())) {
            return "";
        }
        StringBuilder contentSb = new StringBuilder(question.getContent());
        if (QuestionTypeChecker.isChoice(question.getType())) {
            String[] options = getOptions(question);
            if (options == null) {
                return "";
            }

            for (int i = 0; i < options.length; i++) {
                // An option that starts with an image tag gets its label inserted right after the
                // tag. No newline is added before it, so it runs on from the text before.
                if (options[i].startsWith("[p]")) {
                    // 选项的内容以图片开头时，让这个图片随着选项号码一起移动
                    contentSb.append(options[i].replaceFirst("\\[p]", String.format("[p]%s.", ChoiceUtils.getOptionLabel(i))));
                } else {
                    // The first plain option gets no newline, so it stays on the stem's last line.
                    // Each later one starts a new line as label, space, text.
                    if (i > 0) {
                        contentSb.append("\n");
                    }
                    contentSb.append(ChoiceUtils.getOptionLabel(i));
                    contentSb.append(" ");
                    contentSb.append(options[i]);
                }
            }
        }
        return contentSb.toString();
    }

    public static String getAnswerWithSolution(SearchQuestion searchQuestion) {
        // Uses the search question's own solution text.
        return getAnswerWithSolution(searchQuestion, searchQuestion.getSolution());
    }

    /** The same for any search result's question (the older result has its own class), with its solution. */
    public static String getAnswerWithSolution(Question searchQuestion, String solution) {
        // Branches like getCorrectAnswerText. A rich text answer is returned alone, while every
        // other branch appends the solution after the answer. An empty correct answer gives "",
        // even when a solution exists.
        if (StringUtils.isEmptyObject(searchQuestion.getCorrectAnswer())) {
            return "";
        }
        StringBuilder correctAnswerSb = new StringBuilder();
        if (searchQuestion.getCorrectAnswer() instanceof RichTextAnswer) {
            correctAnswerSb.append(((RichTextAnswer) searchQuestion.getCorrectAnswer()).getAnswer());
        } else if (QuestionTypeChecker.isChoice(searchQuestion.getType())
                || QuestionTypeChecker.isJudge(searchQuestion.getType())
                || QuestionTypeChecker.isCloze(searchQuestion.getType())) {
            correctAnswerSb.append(QuestionTypeChecker.getAnswerText(searchQuestion.getType(), searchQuestion.getCorrectAnswer(), ""));
            correctAnswerSb.append(!StringUtils.isEmpty(solution) ? solution : "");
        } else if (QuestionTypeChecker.isBlankFilling(searchQuestion.getType())) {
            correctAnswerSb.append(QuestionTypeChecker.getAnswerText(searchQuestion.getType(), searchQuestion.getCorrectAnswer(), ","));
            correctAnswerSb.append(!StringUtils.isEmpty(solution) ? solution : "");
        } else {
            String answerText = QuestionTypeChecker.getAnswerText(searchQuestion.getType(), searchQuestion.getCorrectAnswer(), "");
            correctAnswerSb.append(StringUtils.isEmpty(answerText) ? "" : answerText);
            correctAnswerSb.append(!StringUtils.isEmpty(solution) ? solution : "");
        }
        return correctAnswerSb.toString();
    }

    public static void hideScoreBars(View view) {
        // Walks the tree depth first and hides every VideoScoreBarView at any depth. A view that
        // is not a group is left alone.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof VideoScoreBarView) {
                    ((VideoScoreBarView) viewGroup.getChildAt(i)).setVisibility(View.GONE);
                }
                if (childView instanceof ViewGroup) {
                    hideScoreBars(childView);
                }
            }
        }
    }

    public static void bindVideoRender(FragmentActivity activity, MarkRenderer markRenderer, long realQuestionId, LinearLayout solutionContainer) {
        // Does nothing unless the activity implements CourseInfoProvider. The view model is per
        // activity, so a question loaded once is not loaded again.
        if (activity instanceof CourseInfoProvider) {
            ExerciseViewModel2 localViewModel = new ViewModelProviderFactory(activity).get(ExerciseViewModel2.class);
            if (!localViewModel.isLoaded(realQuestionId)) {
                // The prefix is set before load so the load runs with this page's course prefix.
                localViewModel.setCoursePrefix(((CourseInfoProvider) activity).getCoursePrefix());
                localViewModel.load(realQuestionId);
            }

            List<ViewHolderItem> videoRenders = new ArrayList<>();
            videoRenders.add(new MemberVideoRender(activity, markRenderer, realQuestionId) {
                @Override
                public void onViewCreated(View solutionContainer) {
                    super.onViewCreated(solutionContainer);
                    // Score bars appear only after the video view is created, so they are hidden
                    // here and not before.
                    SolutionUtils.hideScoreBars(solutionContainer);
                }
            });

            RenderUtils.render(solutionContainer, videoRenders);
        }
    }

    // The same steps under the names the result pages call them by.

    public static void copyText(Context context, String content) {
        copyToClipboard(context, content);
    }

    public static String getQuestionUbb(SearchQuestion question) {
        return getContentWithOptions(question);
    }

    public static String getSolutionUbb(SearchQuestion question) {
        return getAnswerWithSolution(question);
    }

    /**
     * This overload takes the other SearchQuestion class, which both called methods accept as a
     * Question.
     */
    public static String getQuestionUbb(com.vallenix.android.module.souti.data.SearchQuestion question) {
        return getContentWithOptions(question);
    }

    public static String getSolutionUbb(com.vallenix.android.module.souti.data.SearchQuestion question) {
        return getAnswerWithSolution(question, question.getSolution());
    }

    /**
     * Same as bindVideoRender, including doing nothing for activities that are not
     * CourseInfoProvider.
     */
    public static void loadVideo(FragmentActivity activity, MarkRenderer markRenderer, long realQuestionId, LinearLayout solutionContainer) {
        bindVideoRender(activity, markRenderer, realQuestionId, solutionContainer);
    }
}
