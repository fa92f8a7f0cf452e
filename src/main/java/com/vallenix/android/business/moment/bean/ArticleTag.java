package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

import unnamed.SelectableItem;

/**
 * A tag of the zhaokao (recruitment) articles: a region, level, major or certificate that lists and
 * filters choose from. An exclusive tag (such as "全部" or "暂不选择") stands alone: choosing it clears
 * the others.
 */
public class ArticleTag extends BaseData implements Serializable, SelectableItem {
    private long id;
    private String name;
    private int type;
    /** For a region tag: 0 a province, deeper levels the cities under it. */
    private int level;
    private String resourceUri;
    private boolean exclusive;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
