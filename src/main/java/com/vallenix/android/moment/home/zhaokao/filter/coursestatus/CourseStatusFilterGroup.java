/*
 * Shows one filter type's tags as a vertical stack of tappable rows and keeps their selection
 * state on the ArticleTag objects themselves. setData builds one TextView per tag, in list order,
 * so a row's child index equals its tag's index; render relies on that match to color each row. A
 * tap runs choose, which updates the selected flags, and then render, which repaints every row.
 * getSelectedTags reads the flags back and leaves out exclusive tags.
 */
package com.vallenix.android.moment.home.zhaokao.filter.coursestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tags of one filter type, one row each. Any number of tags may be chosen; an exclusive tag
 * (全部) clears the others, and choosing another tag clears the exclusive ones.
 */
public class CourseStatusFilterGroup extends LinearLayout {

    /**
     * Holds the very tag objects the caller passed to setData, so selection flags changed here are
     * the caller's objects too.
     */
    public List<ArticleTag> tags = new ArrayList<>();

    public CourseStatusFilterGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CourseStatusFilterGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CourseStatusFilterGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setData(List<ArticleTag> tags) {
        this.tags = tags;
        removeAllViews();
        for (ArticleTag tag : tags) {
            TextView row = new TextView(getContext());
            row.setText(tag.getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Padding of 12dp converted to pixels: at density 3 this is 36 px vertically and 72 px
            // horizontally.
            int padding = (int) (getResources().getDisplayMetrics().density * 12);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(v -> {
                choose(tag);
                render();
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Paints the flags the tags already carry, so a list that arrives with selections shows
        // them at once.
        render();
    }

    /**
     * Choosing an exclusive tag selects it alone and keeps it selected even if it already was. Any
     * other tag toggles and unselects every exclusive tag. Example: with 全部 (exclusive, selected),
     * A and B, tapping A leaves only A selected; tapping A again leaves none, so resetSelection
     * selects 全部 again.
     */
    public void choose(ArticleTag chosen) {
        if (chosen.isExclusive()) {
            for (ArticleTag tag : tags) {
                tag.setSelected(tag == chosen);
            }
            return;
        }
        chosen.setSelected(!chosen.isSelected());
        boolean any = false;
        for (ArticleTag tag : tags) {
            if (tag.isExclusive()) {
                tag.setSelected(false);
            } else if (tag.isSelected()) {
                any = true;
            }
        }
        // Clearing the last tag falls back to the exclusive ones.
        if (!any) {
            resetSelection();
        }
    }

    public void resetSelection() {
        for (ArticleTag tag : tags) {
            tag.setSelected(tag.isExclusive());
        }
        render();
    }

    public void render() {
        // Stops at the shorter of the rows and the tags, so a mismatch between them cannot index
        // past either list.
        for (int i = 0; i < getChildCount() && i < tags.size(); i++) {
            TextView row = (TextView) getChildAt(i);
            boolean selected = tags.get(i).isSelected();
            row.setSelected(selected);
            row.setTextColor(getResources().getColor(selected ? R.color.fbui_color_tab_indicator_typ2 : R.color.fbui_color_area));
        }
    }

    public List<List<ArticleTag>> getSelectedTags() {
        List<List<ArticleTag>> selected = new ArrayList<>();
        for (ArticleTag tag : tags) {
            if (tag.isSelected() && !tag.isExclusive()) {
                // Each chosen tag goes in its own one-element list, and exclusive ones are left
                // out, so with only 全部 chosen the result is empty.
                selected.add(new ArrayList<>(Collections.singletonList(tag)));
            }
        }
        return selected;
    }
}
