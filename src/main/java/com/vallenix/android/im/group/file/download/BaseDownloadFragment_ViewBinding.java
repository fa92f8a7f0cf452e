/*
 * Binds the eight views of the download fragment layout to the fragment's fields. Each view is
 * looked up by id in the given root view and cast to the declared type. Some ids differ from their
 * field names: editBar comes from edit_delete_bar, editSelectView from edit_delete_select and
 * editDeleteView from edit_delete_btn. Every field is written directly on the target, so this
 * constructor has to run before refreshViews or the click listeners use them. ButterKnife.bind in
 * onViewCreated reaches it through the _ViewBinding class name.
 */
package com.vallenix.android.im.group.file.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;

import com.vallenix.android.im.R;
import unnamed.ViewBindingUtils;

public class BaseDownloadFragment_ViewBinding implements Unbinder {
    private BaseDownloadFragment target;

    public BaseDownloadFragment_ViewBinding(BaseDownloadFragment target, View source) {
        this.target = target;

        target.mainContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.main_container,
                "field 'mainContainer'", ViewGroup.class);
        target.downloadContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.download_container,
                "field 'downloadContainer'", ViewGroup.class);
        target.listView = ViewBindingUtils.findRequiredViewAsType(source, R.id.list_view,
                "field 'listView'", ListViewWithLoadMore.class);
        target.editBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_delete_bar,
                "field 'editBar'", ViewGroup.class);
        target.spaceContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.space_container,
                "field 'spaceContainer'", ViewGroup.class);
        target.spaceView = ViewBindingUtils.findRequiredViewAsType(source, R.id.space_view,
                "field 'spaceView'", TextView.class);
        target.editSelectView = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_delete_select,
                "field 'editSelectView'", TextView.class);
        target.editDeleteView = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_delete_btn,
                "field 'editDeleteView'", TextView.class);
    }
}
