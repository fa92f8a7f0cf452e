/*
 * Pairs an element type string with its content payload; the three constants hold the type strings
 * for text, custom and face elements.
 */
package com.vallenix.android.im.data.group;

import com.vallenix.android.common.data.BaseData;

public class ImMessageElem extends BaseData {

    public static final String MSG_TYPE_TEXT = "TIMTextElem";
    public static final String MSG_TYPE_CUSTOM = "TIMCustomElem";
    public static final String MSG_TYPE_FACE = "TIMFaceElem";

    public String MsgType;

    public ImMessageContent MsgContent;

    public String getMsgType() {
        return MsgType;
    }

    public ImMessageContent getMsgContent() {
        return MsgContent;
    }
}
