/*
 * Holds one page of a note: a Bitmap image and a PageStroke record. PageStroke carries the page
 * number and a list of PenStroke entries, each wrapping a single content string. All fields are
 * public and also exposed through getters, and only the outer class has setters.
 */
package com.vallenix.android.module.video.note.data;

import android.graphics.Bitmap;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PageData extends BaseData {

    public Bitmap bitmap;
    public PageStroke pageStroke;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PageStroke getPageStroke() {
        return pageStroke;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPageStroke(PageStroke pageStroke) {
        this.pageStroke = pageStroke;
    }

    public static class PageStroke extends BaseData {

        public int pageNum;
        public List<PenStroke> strokes;

        public int getPageNum() {
            return pageNum;
        }

        public List<PenStroke> getStrokes() {
            return strokes;
        }

        public static class PenStroke extends BaseData {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }
}
