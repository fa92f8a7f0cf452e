/*
 * A book of smartpen pages mapped to a contiguous run of pen page ids that starts at
 * startSmartpenPageId. A page index is the offset from that start. A page belongs to the book only
 * if its page type matches and its id falls within totalPage pages.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Book extends BaseData {
    /**
     * Numeric codes compared against the type field; the value 6 has no constant.
     */
    public enum TYPE {
        TYPE_PAPER(1),
        TYPE_HANDOUT(2),
        TYPE_NOTEBOOK(3),
        TYPE_CHOICE_ANSWER_CARD(4),
        TYPE_QUESTION_RECOGNITION(5),
        TYPE_SHENLUN_ANSWER_CARD(7);

        public int type;

        TYPE(int type) {
            this.type = type;
        }
    }

    public long id;
    public int type;
    public String title;
    @SerializedName("pageId")
    public long startSmartpenPageId;
    public int totalPage;
    public int pageType;
    public String coverUrl;
    public boolean isDotMatrix;
    public String pdfUrl;
    public String dotPdfUrl;
    public long bookNoteUpdateTime;

    public long getSmartpenPageId(int pageIndex) {
        // For example, start 1000 and index 3 give page id 1003.
        return startSmartpenPageId + pageIndex;
    }

    public int getPageIndex(long smartpenPageId, int pageType) {
        if (!isMinePage(smartpenPageId, pageType)) {
            // Foreign pages map to 0, which looks the same as the first page, so callers need
            // isMinePage to tell them apart.
            return 0;
        }
        return (int) (smartpenPageId - startSmartpenPageId);
    }

    public boolean isMinePage(long pageId, int pageType) {
        if (this.pageType != pageType) return false;
        // Half-open range: start 1000 with totalPage 5 accepts ids 1000 to 1004, and 1005 is
        // outside.
        return pageId >= startSmartpenPageId && pageId < startSmartpenPageId + totalPage;
    }

    public boolean isNoteType() {
        return type == TYPE.TYPE_NOTEBOOK.type;
    }
}
