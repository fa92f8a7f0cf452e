package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

import unnamed.ItemProvider;

/**
 * A list of tags to choose from: each tag is one row of the subclass's layout, drawn by renderItem,
 * and the subclass's config says how many may be chosen. The listener hears each choice.
 */
public abstract class BaseFilterGroup extends SelectableGroup<ArticleTag> {

    public SelectableGroup.SelectionCallback<ArticleTag> listener;

    public BaseFilterGroup(@NonNull Context context) {
        super(context);
    }

    public BaseFilterGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFilterGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getLayoutId();

    public abstract void renderItem(View view, ArticleTag t);

    public abstract SelectableGroup.Config createConfig(boolean showUnselected);

    public void setData(List<ArticleTag> tags, boolean showUnselected) {
        setup(new ItemProvider<ArticleTag>() {
            @Override
            public View createView(ViewGroup parent) {
                return LayoutInflater.from(getContext()).inflate(getLayoutId(), parent, false);
            }

            @Override
            public void bindView(View view, ArticleTag item) {
                renderItem(view, item);
            }
        }, (item, selected) -> {
            // The listener is read at the tap, so it may be set after the data.
            if (listener != null) {
                listener.onSelectionChanged(item, selected);
            }
        }, createConfig(showUnselected));
        setItems(tags);
    }

    public void setOnTagSelectListener(SelectableGroup.SelectionCallback<ArticleTag> listener) {
        this.listener = listener;
    }
}
