package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

import unnamed.SelectableItem;

/**
 * A tag that a post is filed under, chosen when the post is created.
 */
public class PostTag extends BaseData implements Serializable, SelectableItem {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Picked in the post editor's group; not sent. */
    private transient boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }
}
