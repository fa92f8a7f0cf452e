/*
 * Turns JSON accessory objects into typed Accessory subclasses. The nested AccessoryDeserializer
 * reads the integer "type" member, picks the matching subclass and lets Gson fill it, so callers
 * always get the one base type, and getType() says which subclass they hold. Each numeric code
 * below is both a switch label and the value stored in the shared type field. Subclass
 * constructors preset that field for objects built in code, but during deserialization Gson
 * overwrites it with the JSON value. That is why two branches call setType afterwards. Every
 * subclass also inherits the isMemberControl flag.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.accessory.cet.ChoiceTranslationAccessory;
import com.vallenix.android.business.question.data.accessory.cet.LrcAccessory;
import com.vallenix.android.business.question.data.accessory.cet.QuestionTypeAccessory;
import com.vallenix.android.business.question.data.accessory.cet.SourceAccessory;
import com.vallenix.android.business.question.data.accessory.cet.TagMetaAccessory;
import com.vallenix.android.business.question.data.accessory.cet.WordAccessory;
import com.vallenix.android.business.question.data.accessory.cet.WordFullAccessory;
import com.vallenix.android.business.question.data.accessory.cet.WritingTemplateAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.MatchAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.ModuleAccessory;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.JsonUtils2;

/**
 * Base of every accessory; holds the type code and member flag that all subclasses share, and
 * nests the deserializer that chooses among them.
 */
public abstract class Accessory extends BaseData {

    /**
     * Code stored for any JSON type value that the deserializer has no branch for.
     */
    public static final int UNKNOW_TYPE = 0;

    /**
     * Codes must stay distinct across the whole class because they are case labels in a single
     * switch; a repeated value stops compilation.
     */
    public static final int OPTION_TYPE = 101;
    public static final int RICH_OPTION_TYPE = 102;
    public static final int OPTION_SUB_TYPE = 103;
    public static final int STEP_CANDIDATE_TYPE = 104;
    public static final int ANN_TYPE = 106;
    public static final int STEP_QUOTE_TYPE = 107;
    public static final int TRANSLATION_REASONING_SVG_TYPE = 108;
    public static final int SINGLE_SVG_TYPE = 109;
    public static final int PICK_ARGUMENT_TYPE = 110;
    public static final int ANALYSIS_ARGUMENT_TYPE = 111;
    public static final int LINK_UP_TYPE = 112;
    public static final int MULTI_STAGE_OPTION_TYPE = 113;
    public static final int MULTI_STEP_NEST_QUESTION = 114;
    public static final int PLUGIN_TYPE = 115;
    public static final int UBB_LINK_UP_TYPE = 116;

    /**
     * Codes in each numeric block are matched only by exact value, so the gaps between them carry
     * no meaning to the switch.
     */
    public static final int TRANSLATION_TYPE = 151;
    public static final int TYPE_MATERIAL = 152;

    /**
     * 标签
     */
    public static final int LABELCONTENT_TYPE = 181;
    /**
     * 写作信息
     */
    public static final int WRITING_INFO_TYPE = 182;
    public static final int LAW_TYPE = 183;
    public static final int MEDIA_TYPE = 184;
    public static final int ENGLISH_AUDIO_TYPE = 185;

    /**
     * 题型
     */
    public static final int QUESTION_TYPE = 186;

    public static final int TYPE_MATCH = 201;
    public static final int TYPE_TAG_META = 601;
    public static final int TYPE_WORD = 602;
    public static final int TYPE_SOURCE = 603;
    public static final int TYPE_WRITING_TEMPLATE = 606;
    public static final int TYPE_CHOICE_TRANSLATE = 1001;
    public static final int TYPE_LRC = 1003;
    public static final int TYPE_WORD_FULL = 1004;
    public static final int TYPE_KEYWORD = 1005;
    public static final int TYPE_QUESTION_MODULE = 1006;
    public static final int TYPE_STAGE_KEYPOINT = 2001;

    /**
     * Gson deserializer for the abstract Accessory type, which Gson cannot instantiate by itself;
     * it resolves the concrete class from the "type" member.
     */
    public static class AccessoryDeserializer implements JsonDeserializer<Accessory> {

        @Override
        public Accessory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                JsonObject jo = json.getAsJsonObject();
                // The discriminator is read first. If the object has no "type" member, get returns
                // null, and the NullPointerException from getAsInt is rewrapped below.
                int type = jo.get("type").getAsInt();
                Accessory accessary;
                // Each branch parses the same JSON tree again into the concrete class, so fields
                // that exist only on that subclass are filled in.
                switch (type) {
                    case OPTION_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, OptionAccessory.class);
                        break;
                    case RICH_OPTION_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, RichOptionAccessory.class);
                        break;
                    case OPTION_SUB_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, OptionSubAccessory.class);
                        break;
                    case STEP_CANDIDATE_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, CandidateAccessory.class);
                        break;
                    case ANN_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, AnnAccessory.class);
                        break;
                    case STEP_QUOTE_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, StepQuoteAccessory.class);
                        break;
                    case TRANSLATION_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, TranslationAccessory.class);
                        break;
                    case TYPE_MATERIAL:
                        accessary = JsonUtils2.getGson().fromJson(json, MaterialAccessory.class);
                        break;
                    case SINGLE_SVG_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, SingleSVGAccessory.class);
                        break;
                    case PICK_ARGUMENT_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, PickArgumentAccessory.class);
                        break;
                    case ANALYSIS_ARGUMENT_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, AnalysisArgumentAccessory.class);
                        break;
                    // Both link codes share LinkUpAccessory, whose constructor presets
                    // LINK_UP_TYPE; setType writes the switch value back, so an object parsed from
                    // 116 still reports 116.
                    case LINK_UP_TYPE:
                    case UBB_LINK_UP_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, LinkUpAccessory.class);
                        accessary.setType(type);
                        break;
                    case LABELCONTENT_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, LabelContentAccessory.class);
                        break;
                    case MULTI_STAGE_OPTION_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, MultiStageOptionAccessory.class);
                        break;
                    case MULTI_STEP_NEST_QUESTION:
                        accessary = JsonUtils2.getGson().fromJson(json, MultiStepNestQuestionAccessory.class);
                        break;
                    case ENGLISH_AUDIO_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, AudioAccessory.class);
                        break;
                    case TRANSLATION_REASONING_SVG_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, TranslationReasoningSVGAccessory.class);
                        break;
                    case WRITING_INFO_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, WritingAccessory.class);
                        break;
                    case LAW_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, LawAccessory.class);
                        break;
                    case PLUGIN_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, PluginAccessory.class);
                        break;
                    case QUESTION_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, QuestionTypeAccessory.class);
                        break;
                    case MEDIA_TYPE:
                        accessary = JsonUtils2.getGson().fromJson(json, MediaAccessory.class);
                        break;
                    case TYPE_MATCH:
                        accessary = JsonUtils2.getGson().fromJson(json, MatchAccessory.class);
                        break;
                    case TYPE_TAG_META:
                        accessary = JsonUtils2.getGson().fromJson(json, TagMetaAccessory.class);
                        break;
                    case TYPE_WORD:
                        accessary = JsonUtils2.getGson().fromJson(json, WordAccessory.class);
                        break;
                    case TYPE_SOURCE:
                        accessary = JsonUtils2.getGson().fromJson(json, SourceAccessory.class);
                        break;
                    case TYPE_WRITING_TEMPLATE:
                        accessary = JsonUtils2.getGson().fromJson(json, WritingTemplateAccessory.class);
                        break;
                    case TYPE_CHOICE_TRANSLATE:
                        accessary = JsonUtils2.getGson().fromJson(json, ChoiceTranslationAccessory.class);
                        break;
                    case TYPE_LRC:
                        accessary = JsonUtils2.getGson().fromJson(json, LrcAccessory.class);
                        break;
                    case TYPE_WORD_FULL:
                        accessary = JsonUtils2.getGson().fromJson(json, WordFullAccessory.class);
                        break;
                    case TYPE_KEYWORD:
                        accessary = JsonUtils2.getGson().fromJson(json, KeywordAccessory.class);
                        break;
                    case TYPE_QUESTION_MODULE:
                        accessary = JsonUtils2.getGson().fromJson(json, ModuleAccessory.class);
                        break;
                    // Any other code still yields an object instead of failing. For example, 2001
                    // (TYPE_STAGE_KEYPOINT) lands here. Type is then forced to 0 because Gson
                    // would otherwise copy the unrecognised JSON value over the constructor's
                    // setting.
                    default:
                        accessary = JsonUtils2.getGson().fromJson(json, UnknownTypeAccessory.class);
                        accessary.setType(UNKNOW_TYPE);
                }
                return accessary;
            } catch (Throwable e) {
                throw new JsonParseException(e);
            }
        }

    }

    /**
     * Filled from the JSON "type" member; subclasses that override getType report their own
     * constant instead.
     */
    public int type;
    // 是否需要会员才能打开
    public int isMemberControl = 0;

    /**
     * Returns the stored field here; LabelContentAccessory, LawAccessory and MediaAccessory
     * override this and return a fixed code whatever the field holds.
     */
    public int getType() {
        return type;
    }

    /**
     * Any nonzero value counts as member-only; the field starts at 0, so JSON without it gives
     * false.
     */
    public boolean isMemberControl() {
        return isMemberControl != 0;
    }

    /**
     * Called by subclass constructors and by the deserializer; it does not change what the
     * overriding subclasses report from getType.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Fallback for unrecognised codes. It adds no fields, so anything beyond type and
     * isMemberControl in such JSON is dropped.
     */
    public static final class UnknownTypeAccessory extends Accessory {
        public UnknownTypeAccessory() {
            setType(UNKNOW_TYPE);
        }
    }
}
