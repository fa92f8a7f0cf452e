/*
 * Finds each of the five views by id, requiring the stated type, and stores it in the matching
 * CreateQuestionActivity field. The field name string passed with each lookup is used for the
 * lookup's error message. unbind clears those fields and drops the target, so a second unbind
 * throws.
 */
package com.vallenix.android.moment.question.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class CreateQuestionActivity_ViewBinding implements Unbinder {

    public CreateQuestionActivity target;

    @UiThread
    public CreateQuestionActivity_ViewBinding(CreateQuestionActivity target, View sources) {
        this.target = target;
        target.titleBar = ViewBinder.findRequiredViewAsType(sources, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.titleView = ViewBinder.findRequiredViewAsType(sources, R.id.title, "field 'titleView'", EditText.class);
        target.titleLimitView = ViewBinder.findRequiredViewAsType(sources, R.id.title_limit, "field 'titleLimitView'", TextView.class);
        target.contentView = ViewBinder.findRequiredViewAsType(sources, R.id.content, "field 'contentView'", EditText.class);
        target.imagesView = ViewBinder.findRequiredViewAsType(sources, R.id.images, "field 'imagesView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and then nulled first, so a repeated unbind hits the
        // IllegalStateException check instead of clearing fields twice.
        CreateQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.titleView = null;
        target.titleLimitView = null;
        target.contentView = null;
        target.imagesView = null;
    }
}
