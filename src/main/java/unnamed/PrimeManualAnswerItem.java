/*
 * Builds a list item for a manual-answer question, taking one of three paths from the answer and
 * the exercise features. With no answer, the item is marked not renderable. For image-based manual
 * review, setup is handed to a PrimeManualReviewItem. Otherwise the item gets a renderer that,
 * when invoked with a parent group, creates a PrimeManualAnswerRender view holder.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

public class PrimeManualAnswerItem extends RenderableItem {

    public PrimeManualAnswerItem(String ubbProcessor,
                                 Exercise materialExercise,
                                 @Nullable PrimeManualUserAnswer answer,
                                 @Nullable UserAnswer userAnswer,
                                 @Nullable QuestionAnalysis questionAnalysis,
                                 @Nullable List<PageAreaInfo> areaInfos,
                                 LifecycleHelper lifecycleHelper,
                                 BaseActivity baseActivity) {
        // Every instance passes the same id, the hash of this class, to the superclass.
        super(PrimeManualAnswerItem.class.hashCode());
        if (answer == null) {
            setRenderable(false);
            return;
        }
        if (null != materialExercise.features
                && materialExercise.features.isManualReviewAndAnswerWithImage()) {
            // The review item receives this item; on this path the constructor itself sets neither
            // a renderer nor the renderable flag.
            new PrimeManualReviewItem(answer, userAnswer, questionAnalysis, baseActivity, this);
            return;
        }
        renderer = group -> {
            // The question id keys the lifecycle lookup and also forms its tag, e.g. id 42 gives
            // "prime_manual_answer_42".
            long questionId = answer.getQuestionId();
            return ViewHolders.createHolder(new PrimeManualAnswerRender(group.getContext(),
                    answer,
                    questionAnalysis,
                    group, ubbProcessor,
                    areaInfos,
                    lifecycleHelper.getOrCreate(questionId,
                            String.format("prime_manual_answer_%s", questionId))));
        };
        setRenderable(true);
    }
}
