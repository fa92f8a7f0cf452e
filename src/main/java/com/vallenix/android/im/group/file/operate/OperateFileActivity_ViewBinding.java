/*
 * Wires and releases the four view fields of OperateFileActivity. The constructor finds each id in
 * the source view and assigns it to the target, and unbind sets those fields back to null.
 */
package com.vallenix.android.im.group.file.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class OperateFileActivity_ViewBinding implements Unbinder {
    public OperateFileActivity target;

    @UiThread
    public OperateFileActivity_ViewBinding(OperateFileActivity target, View source) {
        this.target = target;
        // The quoted field description is passed to ViewBinder.findView alongside the expected
        // view class.
        target.titleBar = ViewBinder.findView(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.fileIconView = ViewBinder.findView(source, R.id.file_icon, "field 'fileIconView'", ImageView.class);
        target.fileNameView = ViewBinder.findView(source, R.id.file_name, "field 'fileNameView'", TextView.class);
        target.operateFileView = ViewBinder.findView(source, R.id.operate_file, "field 'operateFileView'", TextView.class);
    }

    @Override
    public void unbind() {
        OperateFileActivity target = this.target;
        // target is cleared on the first call, so a second unbind returns here and does nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.fileIconView = null;
        target.fileNameView = null;
        target.operateFileView = null;
    }
}
