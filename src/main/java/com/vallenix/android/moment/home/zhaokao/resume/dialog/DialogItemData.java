/*
 * Holds one selectable dialog row: its id, the shown title and, for rows made from server tags,
 * the source ArticleTag. The two-argument form leaves tag null, as for enum options and school
 * names.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.data.BaseData;

public class DialogItemData extends BaseData {
    public long id;
    public String title;
    public ArticleTag tag;

    public DialogItemData(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public DialogItemData(long id, String title, ArticleTag tag) {
        this.id = id;
        this.title = title;
        this.tag = tag;
    }
}
