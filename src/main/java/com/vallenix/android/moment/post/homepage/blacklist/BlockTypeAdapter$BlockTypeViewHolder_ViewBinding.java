/*
 * Fills a block-type row holder's checkbox, title and description fields from the row view, each
 * looked up by id with the field name as its label.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class BlockTypeAdapter$BlockTypeViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BlockTypeAdapter$BlockTypeViewHolder_ViewBinding(BlockTypeAdapter.BlockTypeViewHolder blockTypeViewHolder, View view) {
        // This checkbox is the view whose listener writes the checked state back into the row's
        // item.
        blockTypeViewHolder.checkBlock = ViewBinder.findRequiredViewAsType(view, R.id.checkBlock, "field 'checkBlock'", CheckBox.class);
        blockTypeViewHolder.title = ViewBinder.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        blockTypeViewHolder.description = ViewBinder.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
