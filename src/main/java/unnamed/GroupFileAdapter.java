/*
 * Backs a RecyclerView of downloaded group files, each wrapped in a Selectable. setItems replaces
 * the whole list, setEditMode rebinds every row, and refreshItem swaps in a single entry. A tap
 * flips the item's selection in edit mode and reports it to the listener with its adapter
 * position; otherwise the item goes to the listener as a click. Each row names the file's group,
 * falling back to the group's id.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.im.logic.GroupInfoManager;
import com.vallenix.android.im.timchat.ui.customview.DownloadGroupFileItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded group files of one tab: a row per file with the group it came from. In edit mode a
 * tap toggles the row's selection, otherwise it opens the file.
 */
public class GroupFileAdapter extends RecyclerView.Adapter<GroupFileAdapter.ViewHolder> {

    public interface OnItemActionListener {

        void onItemSelectionChanged(int position, Selectable<GroupFileDownloader.DownloadedFile> item);

        void onItemClick(Selectable<GroupFileDownloader.DownloadedFile> item);
    }

    /**
     * setItems copies entries into this list, so later changes to the caller's list do not reach
     * the adapter until setItems is called again.
     */
    public final List<Selectable<GroupFileDownloader.DownloadedFile>> items = new ArrayList<>();
    public final OnItemActionListener listener;
    public boolean editMode;

    public GroupFileAdapter(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Selectable<GroupFileDownloader.DownloadedFile>> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void refreshItem(int position, Selectable<GroupFileDownloader.DownloadedFile> item) {
        // Positions outside the list are ignored rather than thrown.
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DownloadGroupFileItemView view = new DownloadGroupFileItemView(parent.getContext());
        // The row is created in code, so explicit layout params make it span the list's width and
        // wrap its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Selectable<GroupFileDownloader.DownloadedFile> item = items.get(position);
        GroupFileDownloader.DownloadedFile file = item.getItem();
        DownloadGroupFileItemView view = (DownloadGroupFileItemView) holder.itemView;
        // A downloaded file keeps its group's id as its directory (DownloadedFile.getGroupId); the
        // row names the group, or shows the id while the group is unknown.
        String groupName = GroupInfoManager.getInstance().getGroupName(file.getGroupId());
        view.setItem(new DownloadGroupFileItemView.FileItem(file.getFileName(), "",
                StringUtils2.isEmpty(groupName) ? file.getGroupId() : groupName, "",
                file.getSize(), file.getLastModified()), editMode);
        view.setChecked(item.isSelected());
        view.setOnClickListener(v -> {
            // Read at click time, since the position bound earlier may no longer match after the
            // list changes.
            int pos = holder.getAdapterPosition();
            if (editMode) {
                // The selection flips on the shared Selectable itself before the listener is
                // called, so it sees the new state, e.g. an unselected row arrives selected.
                item.setSelected(!item.isSelected());
                listener.onItemSelectionChanged(pos, item);
            } else {
                listener.onItemClick(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds only the item view; binding reads it back from itemView and casts it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull DownloadGroupFileItemView itemView) {
            super(itemView);
        }
    }
}
