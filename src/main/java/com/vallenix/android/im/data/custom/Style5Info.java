/*
 * Holds an ordered list of RichTextElem pieces, each with an int type, a text colour, a background
 * colour, content and a url.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * ⑤ 富文本-新规范
 */
public class Style5Info extends BaseData {

    /**
     * May be null. The list keeps the order it was stored in, and getContentExt returns it
     * directly.
     */
    public List<RichTextElem> contentExt;

    public List<RichTextElem> getContentExt() {
        return contentExt;
    }

    // 富文本元素
    // 当type == 1时，表示TEXT。在字段{content}中会显示文字
    // 当type == 2时，表示URL。在字段{content}中会显示文字,点击后页面跳转{url}。
    // 当type == 3时，表示图片。在字段{url}中显示图片链接。
    public class RichTextElem extends BaseData {

        /**
         * RichTextElem is an inner class, not static, so creating one in code needs an enclosing
         * Style5Info instance.
         */
        public final static int TYPE_TEXT = 1; // 1 text
        public final static int TYPE_URL = 2; // 2 url
        public final static int TYPE_IMG = 3; // 3 image

        /**
         * An unset type reads 0, which matches none of the three constants.
         */
        public int type; // 1 text, 2 url, 3 image
        public String color;
        public String backgroundColor;
        public String content;
        public String url;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
