/*
 * Copies six views out of an inflated phrase list row into a PhraseListItemViewHolder: the title,
 * content, time and edit text views, and the delete and send images. Each lookup goes through
 * findRequiredViewAsType with the row's id, the expected view class and the field name as a
 * description string. No reference to the holder is kept, so unbind has nothing to clear.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class PhraseListItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PhraseListItemViewHolder_ViewBinding(PhraseListItemViewHolder target, View source) {
        target.titleView = ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.contentView = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
        target.timeView = ViewBinder.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.editView = ViewBinder.findRequiredViewAsType(source, R.id.edit, "field 'editView'", TextView.class);
        target.deleteView = ViewBinder.findRequiredViewAsType(source, R.id.delete, "field 'deleteView'", ImageView.class);
        target.sendView = ViewBinder.findRequiredViewAsType(source, R.id.send, "field 'sendView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {}
}
