/*
 * Wraps a single SVG image and resolves its URL, falling back to an address built from the image
 * id when no URL is given.
 */
package com.vallenix.android.business.question.data.accessory;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

import unnamed.UrlUtils;

/**
 * 单个图片svg accessory
 */
public class SingleSVGAccessory extends Accessory {

    public SVGItem svg;

    /**
     * Delegates to SVGItem.getUrl; throws if the JSON had no svg object.
     */
    public String getSvg() {
        return svg.getUrl();
    }

    public static class SVGItem extends BaseData {
        public int width;
        public int height;
        public String id;
        public String url;

        /**
         * Uses url when it is non-empty. Otherwise it builds one from the base URL and id: with
         * url null or "" and id "abc", the result is the base URL followed by
         * /api/xingce/images/abc.
         */
        public String getUrl() {
            if (TextUtils.isEmpty(url)) {
                return String.format("%s/api/xingce/images/%s", UrlUtils.getBaseUrl(), id);
            } else {
                return url;
            }
        }
    }
}
