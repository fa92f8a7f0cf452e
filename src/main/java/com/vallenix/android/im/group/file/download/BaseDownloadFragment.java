/*
 * Base list page for downloaded items, with an edit mode that offers select-all and delete
 * actions, plus a storage-usage line. Subclasses supply the data and counts through the abstract
 * hooks. On each resume the fragment calls loadData and then refreshViews, which reads
 * getItemCount, selectedCount and editMode to set visibility, button labels and the space text.
 * Views are bound in onViewCreated, so refreshViews and its helpers rely on that having run first.
 */
package com.vallenix.android.im.group.file.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;

import com.vallenix.android.im.R;
import unnamed.SpaceUtils;
import unnamed.ToastUtils;

public abstract class BaseDownloadFragment extends FbFragment {
    @BindView
    ViewGroup mainContainer;
    @BindView
    ViewGroup downloadContainer;
    @BindView
    ListViewWithLoadMore listView;
    @BindView
    ViewGroup editBar;
    @BindView
    ViewGroup spaceContainer;
    @BindView
    TextView spaceView;
    @BindView
    TextView editSelectView;
    @BindView
    TextView editDeleteView;
    protected String courseSetPrefix;
    protected boolean editMode;
    protected int selectedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment is expected to be created with
        // newArguments; a missing key gives an empty prefix.
        courseSetPrefix = getArguments().getString("courseSetPrefix", "");
    }

    public static Bundle newArguments(String courseSetPrefix) {
        Bundle args = new Bundle();
        args.putString("courseSetPrefix", courseSetPrefix);
        return args;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is reloaded before the refresh so that the counts read by refreshViews reflect the
        // latest load.
        loadData();
        refreshViews();
    }

    protected void refreshViews() {
        if (getItemCount() == 0) {
            downloadContainer.setVisibility(View.GONE);
            editBar.setVisibility(View.GONE);
            ToastUtils.showEmptyView(mainContainer, getEmptyText());
        } else {
            downloadContainer.setVisibility(View.VISIBLE);
        }
        // Edit mode swaps the space line for the edit bar; outside edit mode the bar is hidden and
        // the space line is shown.
        spaceContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);

        updateEditButtons();
        updateSpaceView();
    }

    protected void updateEditButtons() {
        // With 3 of 5 items selected, the delete button shows the count 3 and the select button
        // offers select-all. With 5 of 5 selected it offers select-none.
        if (selectedCount == 0) {
            editDeleteView.setText(getString(R.string.delete));
        } else {
            editDeleteView.setText(getString(R.string.delete_num, selectedCount));
        }
        if (selectedCount == getItemCount()) {
            editSelectView.setText(R.string.select_none);
        } else {
            editSelectView.setText(R.string.select_all);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    protected void updateSpaceView() {
        // The subclass format string receives two values in this order: the formatted total size
        // of its items, then the formatted total space.
        spaceView.setText(String.format(getSpaceFormat(),
                SpaceUtils.format(getTotalSize()),
                SpaceUtils.format(SpaceUtils.getTotalSpace())));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Tapping a row toggles its selection by list position, and both edit-bar buttons delegate
        // to the subclass hooks.
        listView.setOnItemClickListener((parent, view1, position, id) -> onItemClick(parent, view1, position, id));
        editSelectView.setOnClickListener(v -> onSelectClick(v));
        editDeleteView.setOnClickListener(v -> onDeleteClick(v));
    }

    private void onItemClick(AdapterView adapterView, View view, int position, long id) {
        toggleItem(position);
    }

    private void onSelectClick(View view) {
        onSelectAll();
    }

    private void onDeleteClick(View view) {
        onDelete();
    }

    @Override
    public View createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    protected abstract void loadData();
    protected abstract String getSpaceFormat();
    protected abstract String getEmptyText();
    protected abstract void onSelectAll();
    protected abstract void onDelete();
    protected abstract long getTotalSize();
    protected abstract void toggleItem(int position);
    public abstract int getItemCount();
}
