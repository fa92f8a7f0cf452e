/*
 * Draws the answer as a vertical list inside a list item. The view is built by viewCreator, and
 * changeCallback subscribes to the LiveData with owner as lifecycle, so each new answer redraws
 * the views and resets the item's visibility. render is the shared drawing step and does nothing
 * until the view exists, so answers that arrive earlier only change visibility.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;

import java.util.Collections;
import java.util.List;

/**
 * The user's answer under a subjective question: the text written, or the answer photos (each the
 * local file it was uploaded from, while the page keeps it), or the smart pen's pages as uploaded.
 * It shows once the question is answered and follows the answer as the user changes it.
 */
public class AnswerModel extends RenderableItem {
    public final LiveData<UserAnswer> userAnswer;
    public final MarkRenderer owner;
    public final AnswerImageStore imageStore;
    public LinearLayout answerView;

    public AnswerModel(LiveData<UserAnswer> userAnswer, MarkRenderer owner, AnswerImageStore imageStore) {
        // The item id is the class's hash code, so every AnswerModel has the same id.
        super(AnswerModel.class.hashCode());
        this.userAnswer = userAnswer;
        this.owner = owner;
        this.imageStore = imageStore;
        // Set from the answer held now, before any view or observer exists.
        setVisible(isAnswered(userAnswer.getValue()));
        viewCreator = parent -> {
            answerView = new LinearLayout(parent.getContext());
            answerView.setOrientation(LinearLayout.VERTICAL);
            // 20 dp converted to pixels on the left, right and bottom, none on top.
            answerView.setPadding(DensityUtils2.toPixels(20.0F), 0, DensityUtils2.toPixels(20.0F), DensityUtils2.toPixels(20.0F));
            // Fills the new view with the value held now rather than waiting for the observer.
            render(userAnswer.getValue());
            return ViewHolders.createHolder(answerView);
        };
        // The observer follows owner's lifecycle and, for each answer, redraws first and then
        // shows or hides the item.
        changeCallback = item -> userAnswer.observe(owner, answer -> {
            render(answer);
            setVisible(isAnswered(answer));
        });
    }

    /**
     * A null user answer, a null answer, or one reporting itself unanswered all count as not
     * answered.
     */
    public static boolean isAnswered(UserAnswer answer) {
        return answer != null && answer.getAnswer() != null && answer.getAnswer().isAnswered();
    }

    public final void render(UserAnswer userAnswer) {
        if (answerView == null) {
            return;
        }
        // Clearing first keeps repeated renders from stacking views; an unanswered value leaves
        // the view empty.
        answerView.removeAllViews();
        if (!isAnswered(userAnswer)) {
            return;
        }
        Context context = answerView.getContext();
        Answer answer = userAnswer.getAnswer();
        if (answer instanceof WritingAnswer) {
            TextView textView = QuestionViews.createTextView(context);
            textView.setText(((WritingAnswer) answer).getAnswer());
            answerView.addView(textView);
        } else if (answer instanceof ImagesAnswer || answer instanceof SmartpenAnswer) {
            // An answer loaded from the server may hold its images' paths only; those show nothing.
            List<String> urls = answer instanceof SmartpenAnswer ? Collections.singletonList(((SmartpenAnswer) answer).imageUrl)
                    : ((ImagesAnswer) answer).getDownUrlList();
            for (String url : urls == null ? Collections.<String>emptyList() : urls) {
                // An image uploaded from this page loads from its local file; any other loads from
                // the URL.
                String localPath = imageStore.getLocalPath(url);
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                // Full width with height from the image; adjustViewBounds keeps its aspect ratio.
                answerView.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.with(imageView).load(localPath != null ? localPath : url).into(imageView);
            }
        }
    }
}
