package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.cet.SourceAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.ModuleAccessory;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A question's kind as its type code and its accessories tell it: the kaoyan English module (the
 * section of the paper, ModuleAccessory), the labelled texts, keywords, source and material.
 */
public class QuestionTypeUtils {

    public static boolean isChoice(int type) {
        return QuestionTypeUtils2.isChoiceType(type) || QuestionTypeUtils2.isJudgementType(type);
    }

    public static boolean isSingleChoice(int type) {
        return QuestionTypeUtils2.isSingleChoiceType(type);
    }

    public static boolean isMultiChoice(int type) {
        return QuestionTypeUtils2.isMultipleChoiceType(type);
    }

    public static boolean isTrueOrFalse(int type) {
        return type == Question.TRUE_OR_FALSE;
    }

    public static boolean isMultipleChoiceType(int type) {
        return QuestionTypeUtils2.isMultipleChoiceType(type);
    }

    public static boolean isSpecialType(int type) {
        return QuestionTypeUtils2.isSpecialType(type);
    }

    public static boolean isExtendedType(int type) {
        return QuestionTypeUtils2.isExtendedType(type);
    }

    /** Types whose questions are read against one shared material (cloze, reading, matching). */
    public static boolean isSuiteType(int type) {
        return type == Question.CLOZE || type == Question.READING_COMPREHENSION_5_IN_7
                || type == Question.READING_COMPREHENSION || type == Question.MATCH
                || type == Question.KAOYAN_BLANK_FILLING || type == Question.KAOYAN_BLANK_SORTING;
    }

    /** The module (section) of a kaoyan English question, ModuleAccessory.MODULE_UNKOWN (0) without one. */
    public static int getKaoyanType(Question question) {
        Accessory accessory = question == null ? null
                : ListUtils2.findAccessory(question.getAccessories(), Accessory.TYPE_QUESTION_MODULE);
        return accessory instanceof ModuleAccessory ? ((ModuleAccessory) accessory).getModule() : ModuleAccessory.MODULE_UNKOWN;
    }

    public static int getType(Question question) {
        return getKaoyanType(question);
    }

    public static int getQuestionType(Question question) {
        return getKaoyanType(question);
    }

    public static String getTypeName(Question question) {
        return question == null ? "" : QuestionTypeUtils2.getQuestionTypeName(question.type);
    }

    /** The content of the question's labelled text (e.g. "clyw", "cltg"), null without one. */
    public static String getAccessoryContent(Question question, String label) {
        LabelContentAccessory accessory = question == null ? null
                : ListUtils2.findAccessory(question.getAccessories(), label);
        return accessory == null ? null : accessory.getContent();
    }

    public static String getField(Question question, String label) {
        return getAccessoryContent(question, label);
    }

    public static KeywordAccessory.KeyWord[] getKeyWords(Question question) {
        Accessory accessory = question == null ? null
                : ListUtils2.findAccessory(question.getAccessories(), Accessory.TYPE_KEYWORD);
        return accessory instanceof KeywordAccessory ? ((KeywordAccessory) accessory).getKeyWords() : null;
    }

    public static KeywordAccessory.KeyWord[] getKeywords(Question question) {
        return getKeyWords(question);
    }

    /** Where the question comes from: its source accessory, else a solution's source, else its short source. */
    public static String getSource(Question question) {
        if (question == null) {
            return "";
        }
        Accessory accessory = ListUtils2.findAccessory(question.getAccessories(), Accessory.TYPE_SOURCE);
        if (accessory instanceof SourceAccessory && !StringUtils3.isEmpty(((SourceAccessory) accessory).getSource())) {
            return ((SourceAccessory) accessory).getSource();
        }
        if (question instanceof Solution && !StringUtils3.isEmpty(((Solution) question).source)) {
            return ((Solution) question).source;
        }
        return question.getShortSource() == null ? "" : question.getShortSource();
    }

    /** The title shown over a question's material: its source. */
    public static String getMaterialStyle(Question question) {
        return getSource(question);
    }

    public static String getMaterialMode(Question question) {
        return getSource(question);
    }

    /** The question's material, else the first of its materials; null without any. */
    public static Material getMaterial(Question question) {
        if (question == null) {
            return null;
        }
        if (question.getMaterial() != null) {
            return question.getMaterial();
        }
        List<Material> materials = question.getMaterials();
        return materials == null || materials.isEmpty() ? null : materials.get(0);
    }

    /**
     * A solution's own accessories (translations, notes, keywords) are put after the question's,
     * so that the lookups above find them; done once.
     */
    public static void parseAccessories(Question question) {
        if (!(question instanceof Solution) || ((Solution) question).solutionAccessories == null) {
            return;
        }
        List<Accessory> all = new ArrayList<>(Arrays.asList(question.getAccessories() == null ? new Accessory[0] : question.getAccessories()));
        for (Accessory accessory : ((Solution) question).solutionAccessories) {
            if (accessory != null && !all.contains(accessory)) {
                all.add(accessory);
            }
        }
        question.setAccessories(all.toArray(new Accessory[0]));
    }

    public static void processQuestion(Question question) {
        parseAccessories(question);
    }

    /** The question's content as UBB text. */
    public static View createContentView(Context context, Question question) {
        UbbView view = new UbbView(context);
        view.setUbb(question.getContent());
        return view;
    }
}
