/*
 * Defines the abstract answer type, the integer codes that name each kind of answer, the status
 * codes, and a Gson adapter that turns JSON into the right subclass. Deserialisation reads the
 * JSON "type" field and picks a concrete class from it, and serialisation hands the object to a
 * separate Gson. By default an answer counts as answered when isDone is true and as correct when
 * it equals the expected answer. Subclasses therefore change grading by overriding equals, isDone
 * or these hooks.
 */
package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import unnamed.JsonUtils;

public abstract class Answer extends BaseData implements Cloneable{

    /*
     * type
     */
    public static final int UNKNOWN_TYPE                = 0;
    public static final int CHOICE_TYPE                 = 201; //选择题
    public static final int BLANK_FILLING_TYPE          = 202; //填空题
    //  语文中的成语填空，一空填一字
    public static final int WORDS_TYPE                  = 210;
    public static final int RICH_TEXT_TYPE              = 203;
    public static final int WRITING_TYPE                = 204; //作文题
    //  申论里的动态组件一词多义和语文里的动态组件一词多义
    public static final int ENUM_TYPE                   = 213;
    //  申论里的对称线填空（combinatorial-beyond，从选项框里拖，可重用）
    public static final int FILLING_COMMUTATIVE_TYPE      = 214;
    public static final int FILLING_COMMUTATIVE_BACKEND_TYPE      = 215;
    //  申论里的论证结构分析（arguments-analysis）
    public static final int ANALYSIS_ARGUMENT_TYPE      = 217;
    //  申论里的论证方式（arguments-mode），是多选
    public static final int PICK_ARGUMENT_TYPE          = 216;
    //  对称线题，选项往左面填空跳， 比如一些申论的题（论证结构分析和论据观点对应）
    public static final int MATCH_TYPE                  = 501;
    // 对称线填空，从空框往左边拖，没有选项，看问题枚举
    public static final int SYMMETRY_LINE_CORRECT_TYPE  = 0x000000D3; //快速阅读定位句|长篇阅读定位词
    /**
     * 0xD3 above is 211, the same value as SORT_CHOICE_TYPE, and 0xD4 here is 212. The adapter
     * turns both 211 and 212 into a SymmetryLineAnswer.
     */
    public static final int SYMMETRY_LINE_TYPE          = 0x000000D4; //快速阅读定位句|长篇阅读定位词
    //  语文-字音识记、字形识记、文学文化-字音识记、字音识记纠音、字形识记
    // 也是对称线填空
    public static final int SORT_CHOICE_TYPE            = 211;

    // 现代文阅读-理解选词填空，多阶段的选择题（多层选择, combinatorial, same-options）
    public static final int MULTI_STAGE_OPTION_TYPE     = 219;

    /**
     * 多个答案
     */
    public static final int ANSWER_SET_TYPE             = 220;

    /**
     * 索引组填空
     */
    public static final int KEY_WORD_INDEX_GROUP_TYPE   = 0xdd;

    /**
     * 智能笔填空题
     */
    public static final int SMARTPEN_TYPE = 222;


    /**
     * 图片填空
     */
    public static final int IMAGES_TYPE = 223;

    public static final int STATUS_CORRECT              = 1;
    public static final int STATUS_PARTIAL              = 0; //部分对
    public static final int STATUS_WRONG                = -1;
    public static final int STATUS_NO_STANDARD_ANSWER   = 5;

    public static final int STATUS_ANSWERABLE_SUBJECT   = 5;
    public static final int STATUS_NO_ANSWER_SUBJECT    = 6;
    public static final int STATUS_WRONG_SUBJECT        = 7;
    public static final int STATUS_PARTIAL_SUBJECT      = 8;
    public static final int STATUS_CORRECT_SUBJECT      = 9;
    public static final int STATUS_NO_ANSWER            = 10;
    public static final int STATUS_CANNOT_ANSWER        = 11;

    /*
     * 通用属性 并非通用 不同子类会传不同的值
     */
    public int type;


    /*
     * getters
     */
    public int getType() {
        // Returns the code the concrete class stored. For example, a freshly built AnswerSet
        // reports ANSWER_SET_TYPE (220).
        return type;
    }

    /**
     * 是否做答
     */
    public boolean isAnswered() {
        // Defaults to isDone. AnswerSet and ArgumentAnswer override this so it looks at their
        // parts instead.
        return isDone();
    }

    /**
     * Each concrete class decides what counts as done, and UnknownTypeAnswer always reports false.
     */
    public abstract boolean isDone();

    /**
     * 是否答案正确
     */
    public boolean isCorrect(Answer answer) {
        // Grades by equality with the expected answer passed in, so a subclass that overrides
        // equals also changes grading.
        return this.equals(answer);
    }

    /**
     * 与正确答案做对比，判断是否答错
     */
    public boolean isWrong(Answer answer) {
        // Negates equals directly rather than calling isCorrect, so it does not follow an override
        // of isCorrect alone.
        return !this.equals(answer);
    }

    /*
     * setters
     */

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Answer clone() throws CloneNotSupportedException {
        // Object.clone on this Cloneable type copies fields one by one. List and nested-answer
        // fields of subclasses therefore end up shared between the copy and the original.
        return (Answer) super.clone();
    }

    /**
     * Used for unknown type
     */
    public static final class UnknownTypeAnswer extends Answer {
        public UnknownTypeAnswer(){
            this.type = UNKNOWN_TYPE;
        }
        @Override
        public boolean isDone() {
            // An answer of unrecognised type never counts as done, so through the default
            // isAnswered it never counts as answered either.
            return false;
        }
    }


    /**
     * Bridges Gson and the Answer hierarchy. deserialize dispatches on the numeric type, and
     * serialize writes through JsonUtils' serialising Gson.
     */
    public static class AnswerGsonAdapter implements JsonDeserializer<Answer>, JsonSerializer<Answer> {

        @Override
        public Answer deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {
            try {
                // If the "type" member is missing, get returns null and getAsInt throws. If the
                // element is not an object, getAsJsonObject throws. The catch below turns both
                // into JsonParseException.
                int type = json.getAsJsonObject().get("type").getAsInt();
                Gson gson = JsonUtils.getGson();
                switch (type) {
                    case CHOICE_TYPE:
                        return gson.fromJson(json, ChoiceAnswer.class);
                    case BLANK_FILLING_TYPE:
                        return gson.fromJson(json, BlankFillingAnswer.class);
                    case RICH_TEXT_TYPE:
                        return gson.fromJson(json, RichTextAnswer.class);
                    case WRITING_TYPE:
                        return gson.fromJson(json, WritingAnswer.class);
                    case SORT_CHOICE_TYPE:
                    // Two codes map to SymmetryLineAnswer here, and the same sharing appears below
                    // for ArgumentAnswer and FillingCommutativeAnswer.
                    case SYMMETRY_LINE_TYPE:
                        return gson.fromJson(json, SymmetryLineAnswer.class);
                    case MATCH_TYPE:
                        return gson.fromJson(json, MatchAnswer.class);
                    case PICK_ARGUMENT_TYPE:
                    case ANALYSIS_ARGUMENT_TYPE:
                        // Both argument codes produce ArgumentAnswer, which is itself an AnswerSet
                        // subclass.
                        return gson.fromJson(json, ArgumentAnswer.class);
                    case MULTI_STAGE_OPTION_TYPE:
                        return gson.fromJson(json, StageAnswer.class);
                    case ANSWER_SET_TYPE:
                        return gson.fromJson(json, AnswerSet.class);
                    case ENUM_TYPE:
                        return gson.fromJson(json, EnumAnswer.class);
                    case FILLING_COMMUTATIVE_TYPE:
                    case FILLING_COMMUTATIVE_BACKEND_TYPE:
                        return gson.fromJson(json, FillingCommutativeAnswer.class);
                    case KEY_WORD_INDEX_GROUP_TYPE:
                        return gson.fromJson(json, GroupAnswer.class);
                    case SMARTPEN_TYPE:
                        return gson.fromJson(json, SmartpenAnswer.class);
                    case WORDS_TYPE:
                        // WORDS_TYPE (210) is read as BlankFillingShenlunAnswer, not as
                        // BlankFillingAnswer.
                        return gson.fromJson(json, BlankFillingShenlunAnswer.class);
                    case IMAGES_TYPE:
                        return gson.fromJson(json, ImagesAnswer.class);
                    // Unknown codes never fail; they fall back to UnknownTypeAnswer.
                    default:
                        return gson.fromJson(json, UnknownTypeAnswer.class);
                }
            } catch (Throwable t) {
                // Catching Throwable also wraps failures raised while parsing the chosen subclass,
                // so callers only ever see a JsonParseException with the cause attached.
                throw new JsonParseException(t);
            }
        }

        @Override
        public JsonElement serialize(Answer src, Type typeOfSrc, JsonSerializationContext context) {
            // toJsonTree(src) uses the runtime class of src, so a subclass's own fields are
            // written and not only those declared on Answer.
            return JsonUtils.getSerializeGson().toJsonTree(src);
        }

    }
}
