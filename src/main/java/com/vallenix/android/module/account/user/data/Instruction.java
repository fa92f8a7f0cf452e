/*
 * Gson data for the format rules of nickname and avatar, as text and as lists of fragments.
 */
package com.vallenix.android.module.account.user.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Instruction extends BaseData {
    /**
     * 用于配置昵称/头像的格式规范说明
     */
    public String avatarInstruction;

    /**
     * Gson reads the JSON key "nickNameTextContent" into this field.
     */
    @SerializedName("nickNameTextContent")
    public String nickHint;

    public List<FragContent> nickNameInstruction;

    public List<FragContent> avatarInstructionFrags;

    /**
     * One piece of instruction text, with a url and an int type whose values are not given here.
     */
    public static class FragContent extends BaseData {
        public String display;
        public String url;
        public int type;
    }
}
