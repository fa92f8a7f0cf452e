/*
 * Describes text annotations attached to a question. Each TagMeta holds its content, a display
 * type, a text style, a location (article, question or answer analysis), a material id, and start
 * and end positions. The nested constants list the values these integer fields are meant to take.
 * The setters store whatever they receive without a range check, so a value outside the constants
 * passes through unchanged.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TagMetaAccessory extends Accessory{

    public List<TagMeta> tagMetas;

    public List<TagMeta> getTagMetas() {
        return tagMetas;
    }

    /**
     * A plain mutable record in which each of its seven fields is public and also has a getter and
     * a matching setter.
     */
    public static class TagMeta extends BaseData{

        public static final int SHOW_TYPE_DIRECTIVE = 1; // 指导性的
        public static final int SHOW_TYPE_TIP       = 2; // 提示性
        public static final int SHOW_TYPE_SOLUTION  = 3; // 解题方法


        /**
         * textStyle is meant to hold one of these three codes, from 1 to 3, but nothing here
         * enforces that.
         */
        public static final int TEXT_STYLE_SPACE   = 1; // 不处理
        public static final int TEXT_STYLE_COLOR   = 2; // 正文颜色处理
        public static final int TEXT_STYLE_UNDERLINE   = 3; // 下划线

        public static final int UNDERLINE_TYPE_NORAML           = 0; // 普通下划线
        public static final int UNDERLINE_TYPE_LOCATE_SENTENCE  = 1; // 定位句


        public static final int LOCATION_MATERIAL  = 1; // 文章
        public static final int LOCATION_QUESTION  = 2; // 题目
        public static final int LOCATION_SOLUTION  = 3; // 答案解析

        public String content;
        /**
         * 显示类型
         * 1 : 指导性的
         * 2 : 提示性
         * 3 : 解题方法
         */
        public int showType;

        /**
         * 样式
         */
        public int textStyle;

        /**
         * 位置
         * 1 : 文章
         * 2 : 题目
         * 3 : 答案解析
         */
        public int location;

        /**
         * Identifies the material the tag belongs to and is kept as a long, unlike the int
         * position fields.
         */
        public long materialId;

        /**
         * startPos and endPos are plain ints, with no check that the start comes before the end or
         * that either one is non-negative.
         */
        public int startPos;

        public int endPos;

        public String getContent() {
            return content;
        }

        public int getEndPos() {
            return endPos;
        }

        public int getLocation() {
            return location;
        }

        public long getMaterialId() {
            return materialId;
        }

        public int getShowType() {
            return showType;
        }

        public int getStartPos() {
            return startPos;
        }

        public int getTextStyle() {
            return textStyle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndPos(int endPos) {
            this.endPos = endPos;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setMaterialId(long materialId) {
            this.materialId = materialId;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setStartPos(int startPos) {
            this.startPos = startPos;
        }

        public void setTextStyle(int textStyle) {
            this.textStyle = textStyle;
        }
    }

}
