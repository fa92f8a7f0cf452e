/*
 * Fills the fragment's five view fields from the inflated view by id, passing each field's name to
 * ViewBinder for its error message. unbind does nothing, so the fields keep their references.
 */
package com.vallenix.android.pickimage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.ViewBinder;

public class ImagesGridFragment_ViewBinding implements Unbinder {
    @UiThread
    public ImagesGridFragment_ViewBinding(ImagesGridFragment target, View source) {
        // List, finish and title bar are requested as their declared types; preview and bottom are
        // fetched as plain views.
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.finish = ViewBinder.findRequiredViewAsType(source, R.id.finish, "field 'finish'", TextView.class);
        target.preview = ViewBinder.findRequiredView(source, R.id.preview, "field 'preview'");
        target.bottom = ViewBinder.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    public void unbind() {
    }
}
