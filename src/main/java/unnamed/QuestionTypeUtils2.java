/*
 * Classifies numeric question type codes into groups (choice, single or multiple choice,
 * judgement, special, extended) and maps codes to Chinese display names. It also joins IdName
 * names, finds the name of an option-sub accessory, and checks answer string arrays. The type
 * checks are plain comparisons against the constants and some literal codes, and isSupportedType
 * is the union of four of the groups.
 */
package unnamed;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.OptionSubAccessory;

import java.util.List;

public class QuestionTypeUtils2 {
    /**
     * These are the numeric question type codes. Several checks below also compare literals such
     * as 74, 76 and 89 directly, so a code's group cannot be read from this list alone.
     */
    private static final int TYPE_SINGLE_CHOICE = 1;
    private static final int TYPE_MULTIPLE_CHOICE = 2;
    private static final int TYPE_UNCERTAIN_CHOICE = 3;
    private static final int TYPE_COMPLETION_CHOICE = 4;
    private static final int TYPE_JUDGEMENT_CHOICE = 5;
    private static final int TYPE_READING_UNDERSTANDING_SUBJECTIVITIES = 6;
    private static final int TYPE_SINGLE_MULTI_CHOICE = 71;
    private static final int TYPE_READING_MULTI_CHOICE = 73;
    private static final int TYPE_COMPUTATION = 13;
    private static final int TYPE_READING_COMPREHENSION = 14;
    private static final int TYPE_PROOF = 11;
    private static final int TYPE_DISCUSSION = 12;
    private static final int TYPE_ANALYSIS = 15;
    private static final int TYPE_ERROR_CORRECTION = 16;
    private static final int TYPE_CONTINUOUS_LINE_QUESTION = 84;
    private static final int TYPE_READ_FILL_BLANKS_QUESTION = 61;
    private static final int TYPE_READING_CHOOSE_WORD = 72;
    private static final int TYPE_WRITE = 102;
    private static final int TYPE_TRANSLATE = 101;
    private static final int TYPE_VIDEO = 103;
    private static final int TYPE_MATCH = 2053;
    private static final int TYPE_SLOTS = 2054;
    private static final int TYPE_CODE = 104;
    private static final int TYPE_SQL = 22;
    private static final int TYPE_MARK = 24;
    private static final int TYPE_REARRANGE = 2055;
    private static final int TYPE_PL_READ_SENTENCE = 21;
    private static final int TYPE_PL_VOICE_TRANSLATION = 23;
    private static final int TYPE_PL_READ_WORD = 25;

    public static String joinNames(List<IdName> subTypes) {
        // A null or empty list gives an empty string, if StringUtils.isEmpty treats null as empty.
        if (StringUtils.isEmpty(subTypes)) {
            return "";
        }
        // The list is converted to an array and passed on, so list and array inputs share one
        // format.
        return joinNameArray(subTypes.toArray(new IdName[]{}));
    }

    public static String joinNameArray(IdName[] subTypes) {
        if (ArrayUtils.isEmptyArray(subTypes)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The first name is written without a separator, and each later one is preceded by a
        // full-width semicolon. Names A, B and C give A；B；C, with no trailing separator.
        sb.append(subTypes[0].getName());
        for (int i = 1; i < subTypes.length; i++) {
            sb.append("；").append(subTypes[i].getName());
        }
        return sb.toString();
    }

    public static String getOptionSubName(Question question) {
        // Returns null for a null question or an empty accessory list. It also returns null when
        // the accessory looked up with 103 is absent or is not an OptionSubAccessory.
        if (null == question || StringUtils.isNullOrEmpty(question.getAccessories())) {
            return null;
        }
        Accessory accs = ListUtils2.findAccessory(question.getAccessories(), 103);
        if (accs instanceof OptionSubAccessory) {
            return ((OptionSubAccessory) accs).getName();
        }
        return null;
    }

    public static boolean isSupportedType(int type) {
        // A code counts as supported if it is in the choice, judgement, special or extended group.
        // Code 2053, for example, is in none of them and gives false.
        return QuestionTypeUtils2.isChoiceType(type)
                || QuestionTypeUtils2.isJudgementType(type) || QuestionTypeUtils2.isSpecialType(type)
                || QuestionTypeUtils2.isExtendedType(type);
    }

    public static boolean hasAnyMatch(String[] arr) {
        // An empty array gives false before any element is checked.
        if (CollectionUtils.isEmpty(arr)) {
            return false;
        }
        // Returns true at the first element that StringUtils3.isNotBlank accepts. An array of only
        // blank strings gives false.
        for (String name : arr) {
            if (StringUtils3.isNotBlank(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every element must be non-blank. Unlike a vacuous check, an empty array gives false here.
     */
    public static boolean allPassValidation(String[] arr) {
        if (CollectionUtils.isEmpty(arr)) {
            return false;
        }
        for (String answer : arr) {
            if (StringUtils3.isBlank(answer)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAnswer(UserAnswer userAnswer) {
        // Only checks that getAnswer is non-null, not what the answer holds.
        return null != userAnswer && null != userAnswer.getAnswer();
    }

    public static boolean isSpecialType(int type) {
        // Matches codes 61 and 72 plus the literals 74 and 89.
        return type == TYPE_READ_FILL_BLANKS_QUESTION || type == TYPE_READING_CHOOSE_WORD
                || type == 74 || type == 89;
    }

    /**
     * This is exactly the union of isSingleChoiceType and isMultipleChoiceType. Judgement code 5
     * is excluded and has its own check.
     */
    public static boolean isChoiceType(int type) {
        return type == TYPE_SINGLE_CHOICE || type == TYPE_MULTIPLE_CHOICE
                || type == TYPE_UNCERTAIN_CHOICE || type == TYPE_COMPLETION_CHOICE
                || type == TYPE_SINGLE_MULTI_CHOICE || type == TYPE_READING_MULTI_CHOICE
                || type == 76 || type == TYPE_READING_UNDERSTANDING_SUBJECTIVITIES;
    }

    /**
     * Checks run in order and the first match wins. For example, 73 fails the first test and
     * returns the multiple-choice name at the second. Codes 71 and 73 share names with 1 and 2,
     * and any unmatched code returns an empty string.
     */
    public static String getQuestionTypeName(int type) {
        if (type == TYPE_SINGLE_CHOICE || type == 71) {
            return "单选题";
        }
        if (type == TYPE_MULTIPLE_CHOICE || type == 73) {
            return "多选题";
        }
        if (type == TYPE_UNCERTAIN_CHOICE) {
            return "不定项";
        }
        if (type == TYPE_COMPLETION_CHOICE) {
            return "完形填空";
        }
        if (type == TYPE_JUDGEMENT_CHOICE) {
            return "判断题";
        }
        if (type == TYPE_READING_UNDERSTANDING_SUBJECTIVITIES) {
            return "阅读理解7选5";
        }
        if (type == TYPE_PROOF) {
            return "证明题";
        }
        if (type == TYPE_DISCUSSION) {
            return "论述题";
        }
        if (type == TYPE_COMPUTATION) {
            return "计算题";
        }
        if (type == TYPE_READING_COMPREHENSION) {
            return "阅读理解";
        }
        if (type == TYPE_ANALYSIS) {
            return "分析题";
        }
        if (type == TYPE_ERROR_CORRECTION) {
            return "改错题";
        }
        if (type == 1042 || type == 72
                || type == 61 || type == 81) {
            return "填空题";
        }
        if (type == TYPE_VIDEO || type == TYPE_WRITE) {
            return "写作题";
        }
        if (type == TYPE_TRANSLATE) {
            return "翻译";
        }
        if (type == TYPE_MATCH) {
            return "匹配题";
        }
        if (type == TYPE_SLOTS) {
            return "选词填空";
        }
        if (type == TYPE_REARRANGE) {
            return "排序题";
        }
        if (type == 90) {
            return "问题";
        }
        if (type == TYPE_CONTINUOUS_LINE_QUESTION || type == 91) {
            return "连线题";
        }
        if (type == TYPE_WRITE || type == TYPE_VIDEO) {
            return "作文";
        }
        return "";
    }

    /**
     * Code 3 counts as multiple choice here, while 71 is counted as single choice by
     * isSingleChoiceType.
     */
    public static boolean isMultipleChoiceType(int t) {
        return t == TYPE_MULTIPLE_CHOICE
                || t == TYPE_UNCERTAIN_CHOICE
                || t == TYPE_READING_MULTI_CHOICE
                || t == 76;
    }

    public static boolean isSingleChoiceType(int t) {
        return t == TYPE_SINGLE_CHOICE
                || t == TYPE_COMPLETION_CHOICE
                || t == TYPE_SINGLE_MULTI_CHOICE
                || t == TYPE_READING_UNDERSTANDING_SUBJECTIVITIES;
    }

    public static boolean isJudgementType(int t) {
        return t == TYPE_JUDGEMENT_CHOICE;
    }

    /**
     * Covers translation, writing, video, code, SQL, mark and three PL codes. None of these
     * overlap the choice, judgement or special groups.
     */
    public static boolean isExtendedType(int t) {
        return TYPE_TRANSLATE == t
                || TYPE_WRITE == t
                || TYPE_VIDEO == t
                || TYPE_CODE == t
                || TYPE_SQL == t
                || TYPE_PL_READ_SENTENCE == t
                || TYPE_PL_READ_WORD == t
                || TYPE_MARK == t
                || TYPE_PL_VOICE_TRANSLATION == t;
    }
}
