/*
 * Binds ChapterFragment's message and chapter name TextViews by id, requiring both views to exist,
 * and clears them in unbind. A second unbind throws IllegalStateException, because target is
 * nulled first.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.question.common.R;

public class ChapterFragment_ViewBinding implements Unbinder {
    public ChapterFragment target;

    @UiThread
    public ChapterFragment_ViewBinding(ChapterFragment target, View source) {
        this.target = target;
         target.messageView = Utils.findRequiredViewAsType(source, R.id.chapter_message, "field 'messageView'", TextView.class);
         target.chapterNameView = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChapterFragment target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageView = null;
        target.chapterNameView = null;
    }
}
