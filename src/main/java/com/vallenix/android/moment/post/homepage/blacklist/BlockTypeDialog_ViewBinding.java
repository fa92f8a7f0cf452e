/*
 * Fills the dialog's root, nickname, list, cancel and confirm fields from its layout view, and
 * keeps the dialog as target so unbind can clear them.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class BlockTypeDialog_ViewBinding implements Unbinder {
    public BlockTypeDialog target;

    @UiThread
    public BlockTypeDialog_ViewBinding(BlockTypeDialog blockTypeDialog, View view) {
        this.target = blockTypeDialog;
        // nick and recyclerView are looked up with their types because the dialog sets text and an
        // adapter on them; root, cancel and confirm are bound as plain Views.
        blockTypeDialog.root = ViewBinder.findRequiredView(view, R.id.root, "field 'root'");
        blockTypeDialog.nick = ViewBinder.findRequiredViewAsType(view, R.id.nick, "field 'nick'", TextView.class);
        blockTypeDialog.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        blockTypeDialog.cancel = ViewBinder.findRequiredView(view, R.id.cancel, "field 'cancel'");
        blockTypeDialog.confirm = ViewBinder.findRequiredView(view, R.id.confirm, "field 'confirm'");
    }

    @Override
    public void unbind() {
        BlockTypeDialog blockTypeDialog = this.target;
        // Clears the target and then all five fields. Calling it again throws
        // IllegalStateException, because the target is already null.
        if (blockTypeDialog != null) {
            this.target = null;
            blockTypeDialog.root = null;
            blockTypeDialog.nick = null;
            blockTypeDialog.recyclerView = null;
            blockTypeDialog.cancel = null;
            blockTypeDialog.confirm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
