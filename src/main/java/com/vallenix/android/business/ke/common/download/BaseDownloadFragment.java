/*
 * Base fragment for a list of downloaded items, with an edit mode for selecting and deleting them.
 * It reads a course prefix from its arguments, inflates its binding and wires the list decoration
 * and bottom bar buttons. It then asks the subclass to load items on every resume. Subclasses
 * supply the items, counts, sizes, selection and deletion. updateBottomBar, updateStorageInfo and
 * showEmpty rebuild the visible state from editMode, selectedCount and those values, but they are
 * not called within this class.
 */
package com.vallenix.android.business.ke.common.download;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.ke.R;
import com.vallenix.android.business.ke.databinding.KeDownloadFragmentBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ByteSizeFormatter;
import unnamed.DeviceInfo2;
import unnamed.DensityUtils2;
import unnamed.ToastUtils;

public abstract class BaseDownloadFragment extends BaseFragment {
    public KeDownloadFragmentBinding binding;

    /**
     * Empty string when the fragment has no arguments or no prefix entry.
     */
    public String coursePrefix;

    public boolean editMode;

    public int selectedCount;

    public abstract String getEmptyText();

    public abstract String getStorageUsageFormat();

    public abstract void loadItems();

    public abstract int getItemCount();

    public abstract long getTotalSize();

    public abstract void toggleSelectAll();

    public abstract void deleteSelected();

    /**
     * The key written here is the one onCreate reads back into coursePrefix.
     */
    public static Bundle createArgs(String prefix) {
        Bundle bundle = new Bundle();
        bundle.putString("ke_prefix", prefix);
        return bundle;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void updateBottomBar() {
        if (editMode) {
            // With nothing selected the button shows a plain delete label; otherwise the label
            // includes the count, e.g. 3 selected gives the numbered delete text for 3.
            binding.editDeleteBar.bottomBarRightBtn.setText(selectedCount == 0 ? getString(R.string.delete) : getString(R.string.delete_num, selectedCount));
            // With every item selected the left button offers select none, otherwise select all; 2
            // of 5 selected reads select all. Zero items with zero selected also counts as all
            // selected.
            binding.editDeleteBar.bottomBarLeftBtn.setText(selectedCount == getItemCount() ? R.string.select_none : R.string.select_all);
            binding.editDeleteBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.editDeleteBar.getRoot().setVisibility(View.GONE);
        }
    }

    public void updateStorageInfo() {
        // Storage usage is hidden while editing or when there is nothing downloaded.
        if (getItemCount() == 0 || editMode) {
            binding.spaceView.setVisibility(View.GONE);
        } else {
            // The subclass's format gets two values, the formatted total size of its items and the
            // usable space of the storage directory. It is parsed as HTML, so the format may hold
            // markup.
            binding.spaceView.setText(Html.fromHtml(String.format(
                    getStorageUsageFormat(),
                    ByteSizeFormatter.format(getTotalSize()),
                    ByteSizeFormatter.format(DeviceInfo2.getInstance().getStorageDir().getUsableSpace()))));
            binding.spaceView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        // Hides the list and shows the subclass's empty text as a tip on the root view.
        ToastUtils.showEmptyTip(binding.root, getEmptyText());
    }

    public String getKeCourse() {
        return coursePrefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coursePrefix = getArguments() != null ? getArguments().getString("ke_prefix", "") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the returned root is added by the fragment framework;
        // initAdapter needs binding, so it runs after inflation.
        binding = KeDownloadFragmentBinding.inflate(inflater, container, false);
        initAdapter();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, not only when the view is first created.
        loadItems();
    }

    public void initAdapter() {
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Only the last adapter position gets 30 dp of extra bottom space.
                if (parent.getAdapter() != null && itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DensityUtils2.dp2px(30.0F);
                }
            }
        });
        binding.editDeleteBar.bottomBarLeftBtn.setOnClickListener(v -> {
            // Selection and deletion are left to the subclass; the analytics call follows the
            // action.
            toggleSelectAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.editDeleteBar.bottomBarRightBtn.setOnClickListener(v -> {
            deleteSelected();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
