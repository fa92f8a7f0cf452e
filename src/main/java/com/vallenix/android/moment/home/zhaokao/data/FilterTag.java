/*
 * A named, typed group of filter tags, exposed through getters and a tag setter, with its single
 * or multiple selection mode stored as an int.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class FilterTag extends BaseData {
    public String name;
    public int type;
    public int multiChoice;

    public List<ArticleTag> tags;

    public String getName() {
        return name;
    }

    public List<ArticleTag> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the value 1 means multi-choice; 0 and any other value read as single choice.
     */
    public boolean isMultiChoice() {
        return multiChoice == 1; // 1多选0单选
    }

    public void setTags(List<ArticleTag> tags) {
        this.tags = tags;
    }
}
