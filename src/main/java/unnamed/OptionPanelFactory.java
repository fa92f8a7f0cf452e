package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.module.kaoyan.english.exercise.base.option.EnglishOptionNoContentPanel;
import com.vallenix.android.module.kaoyan.english.exercise.base.option.EnglishSingleOptionNormalPanel;
import com.vallenix.android.question.common.view.OptionPanel;

/**
 * The option panel of a kaoyan English question: a single choice lists its options with their text
 * (EnglishSingleOptionNormalPanel), or only their letters when none of its options has a text (the
 * texts stand in the material: EnglishOptionNoContentPanel); the other choice types take question's
 * panels (OptionPanel.createPanel); null when the question takes no choice.
 */
public class OptionPanelFactory {

    public static OptionPanel create(Context context, Question question) {
        if (!QuestionTypeChecker.isSingle(question.type)) {
            return OptionPanel.createPanel(context, question.type);
        }
        String[] options = AccessoryUtils.getOptions(question.accessories);
        if (options != null && options.length > 0 && !hasText(options)) {
            return new EnglishOptionNoContentPanel(context);
        }
        return new EnglishSingleOptionNormalPanel(context, question);
    }

    public static boolean hasText(String[] options) {
        for (String option : options) {
            if (!StringUtils.isEmpty(option)) {
                return true;
            }
        }
        return false;
    }
}
