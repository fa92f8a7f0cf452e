/*
 * Function step that hands the list it receives, with the stored id, list and answer, to
 * buildSmartpenAnswer and then returns the same stored answer object, not a new value.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.question.common.fragment.BaseInputFragment;

import java.util.List;

public final class AnswerSubmitCallback implements ThrowingFunction {
    public final long id;
    public final List list;
    public final SmartpenAnswer answer;

    public AnswerSubmitCallback(long j, List list, SmartpenAnswer smartpenAnswer) {
        this.id = j;
        this.list = list;
        this.answer = smartpenAnswer;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        BaseInputFragment.InputController.buildSmartpenAnswer(this.id, this.list, this.answer, (List) obj);
        return this.answer;
    }
}
