package com.vallenix.android.moment.topic;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

import unnamed.SelectableItem;

/**
 * A topic of the community feed. showType marks it in lists (3 hot, 5 new, 8 recommended); rank is
 * its place in the hot search list, from 1; highlights are the [start, end] ranges of a search hit
 * in the name.
 */
public class Topic extends BaseData implements Serializable, SelectableItem {
    private int id;
    private String name;
    private String desc;
    private String picUrl;
    private int postNum;
    private int readNum;
    private int rank;
    private int showType;
    private boolean isStickTop;
    private int[][] highlights;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getRank() {
        return rank;
    }

    public int getShowType() {
        return showType;
    }

    public boolean getIsStickTop() {
        return isStickTop;
    }

    public int[][] getHighlights() {
        return highlights;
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
