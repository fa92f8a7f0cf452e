/*
 * Builds the solution view of a link-up question on each createView call. It finds the question's
 * link-up accessory, makes a padded LinkUpView and binds it with the user's answer and the correct
 * answer. supports() tells callers which two question types this card accepts.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.question.common.view.LinkUpView;

import java.util.Arrays;

/**
 * A link-up question in a solution: the user's links drawn against the correct ones (LinkUpView,
 * read-only); no view without its link-up accessory.
 */
public class ComplexQuestionCard extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public final AnswerSet answer;

    public ComplexQuestionCard(Context context, Question question, AnswerSet answer) {
        this.context = context;
        this.question = question;
        this.answer = answer;
    }

    public static boolean supports(int type) {
        return type == Question.LINK_UP || type == Question.UBB_LINK_UP;
    }

    @Override
    public View createView() {
        // Takes the first accessory of either listed type and casts it to LinkUpAccessory.
        LinkUpAccessory accessory = (LinkUpAccessory) ListUtils2.findFirstAccessory(
                question.getAccessories(), Arrays.asList(new Integer[]{116, 112}));
        if (accessory == null) {
            // Callers get null instead of a view when the question has no such accessory.
            return null;
        }
        LinkUpView linkUpView = new LinkUpView(context);
        // 20 dp, converted to pixels, on all four sides.
        int padding = DensityUtils.dp(20);
        linkUpView.setPadding(padding, padding, padding, padding);
        // A correct answer that is null or of another type is replaced by an empty AnswerSet, so
        // bind always receives one.
        AnswerSet correctAnswer = question.correctAnswer instanceof AnswerSet ? (AnswerSet) question.correctAnswer : new AnswerSet();
        linkUpView.bind(accessory, answer, correctAnswer);
        return linkUpView;
    }
}
