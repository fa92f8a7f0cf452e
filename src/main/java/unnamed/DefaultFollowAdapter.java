/*
 * Lists suggested users and columns for someone who follows nobody, as header, item and footer
 * rows chosen by each item's localViewType. Tapping an item row flips the checked flag in the
 * shared item object and tells the listener. buildFollowRequests walks the same list to collect
 * the checked rows, and getSelectedCount counts them. setItems replaces the list and calls the
 * listener with null so that the host can recount.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentCollectFragmentDefaultFollowFooterBinding;
import com.vallenix.android.moment.databinding.MomentCollectFragmentDefaultFollowHeaderBinding;
import com.vallenix.android.moment.databinding.MomentCollectFragmentDefaultFollowItemBinding;
import com.vallenix.android.moment.databinding.MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding;
import com.vallenix.android.moment.home.collects.data.BatchFollowReqData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The users and columns offered to one who follows nobody yet, between a header and a footer row
 * (their localViewType): a tap on a row checks or unchecks it, and the listener hears each change.
 */
public class DefaultFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called with the tapped row, or with null after setItems has replaced the whole list.
     */
    public interface OnSelectionChanged {
        void onChanged(DefaultFollowItemData changed);
    }

    public final OnSelectionChanged listener;
    /**
     * The list is kept by reference, not copied, so a tap's checked change is written into objects
     * that the caller's list also holds.
     */
    public List<DefaultFollowItemData> items = new ArrayList<>();

    public DefaultFollowAdapter(OnSelectionChanged listener) {
        this.listener = listener;
    }

    /** Shows the rows (none for null); the listener then hears the rows checked from the start. */
    public void setItems(List<DefaultFollowItemData> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // The listener is called after the redraw, with null because no single row changed.
        notifyDataSetChanged();
        listener.onChanged(null);
    }

    public int getSelectedCount() {
        return buildFollowRequests().size();
    }

    /** The checked users and columns, each by its type and id. */
    public List<BatchFollowReqData.FollowReq> buildFollowRequests() {
        List<BatchFollowReqData.FollowReq> list = new ArrayList<>();
        for (DefaultFollowItemData item : items) {
            // Header and footer rows carry no user or column, so only checked item rows are
            // collected.
            if (item.getLocalViewType() != DefaultFollowItemData.LVT_ITEM
                    || item.getChecked() != DefaultFollowItemData.CHECK_ENABLE) {
                continue;
            }
            // A column row with a source sends the source's id; any other row sends its user's id.
            // A row with neither is left out, so getSelectedCount can be below the number of
            // checked rows.
            if (item.getType() == DefaultFollowItemData.TYPE_ZHUAN_LAN && item.getSource() != null) {
                list.add(new BatchFollowReqData.FollowReq(item.getType(), item.getSource().id));
            } else if (item.getUser() != null) {
                list.add(new BatchFollowReqData.FollowReq(item.getType(), item.getUser().userId));
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own localViewType is its view type, which onCreateViewHolder matches against
        // header and footer.
        return items.get(position).getLocalViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header and footer use plain holders with static layouts; every other view type becomes
        // an item row.
        if (viewType == DefaultFollowItemData.LVT_HEADER) {
            return new RecyclerView.ViewHolder(MomentCollectFragmentDefaultFollowHeaderBinding.inflate(inflater, parent, false).getRoot()) {
            };
        } else if (viewType == DefaultFollowItemData.LVT_FOOTER) {
            return new RecyclerView.ViewHolder(MomentCollectFragmentDefaultFollowFooterBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        MomentCollectFragmentDefaultFollowItemBinding binding = MomentCollectFragmentDefaultFollowItemBinding.inflate(inflater, parent, false);
        binding.identityLabelList.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only item rows bind data; header and footer layouts are shown as they were inflated.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(items.get(position));
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final MomentCollectFragmentDefaultFollowItemBinding binding;

        public ItemHolder(MomentCollectFragmentDefaultFollowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DefaultFollowItemData item) {
            // This is the same column test as in buildFollowRequests, so a row shows the name and
            // icon of the id it would follow.
            boolean column = item.getType() == DefaultFollowItemData.TYPE_ZHUAN_LAN && item.getSource() != null;
            String name = column ? item.getSource().name : item.getUser() != null ? item.getUser().displayName : "";
            String icon = column ? item.getSource().icon : item.getUser() != null ? item.getUser().portraitUrl : null;
            binding.name.setText(name);
            binding.numberOfFans.setText(item.getFanNum() + " 粉丝");
            loadIcon(binding.avatar, icon);
            // Columns and rows without a user pass role 0 to the role icon.
            UserRoleIcons.bindRoleIcon(binding.vipIcon, column || item.getUser() == null ? 0 : item.getUser().userRole);
            binding.selector.setSelected(item.getChecked() == DefaultFollowItemData.CHECK_ENABLE);
            // A new label adapter is set on each bind because a recycled holder may now show a
            // different row's labels.
            binding.identityLabelList.setAdapter(new LabelAdapter(item.getLabels()));
            // The listener captures this bind's item and the next bind replaces it, so a recycled
            // row flips the item it currently shows. The selector is updated here directly,
            // without a rebind.
            itemView.setOnClickListener(v -> {
                item.setChecked(item.getChecked() == DefaultFollowItemData.CHECK_ENABLE
                        ? DefaultFollowItemData.CHECK_DISABLE : DefaultFollowItemData.CHECK_ENABLE);
                binding.selector.setSelected(item.getChecked() == DefaultFollowItemData.CHECK_ENABLE);
                listener.onChanged(item);
            });
        }
    }

    public static void loadIcon(ImageView view, String url) {
        // When StringUtils2 counts the url as empty, the default avatar resource loads instead;
        // the same drawable is also passed as the placeholder, and the image gets a circle crop.
        ImageLoader.with(view)
                .load(StringUtils2.isEmpty(url) ? (Object) R.drawable.user_avatar_default : url)
                .apply(new TypedRequestBuilder().circleCrop()
                        .placeholder(R.drawable.user_avatar_default))
                .into(view);
    }

    /** The row's identity labels, one small text each. */
    public static class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<String> labels;

        public LabelAdapter(List<String> labels) {
            // A null list shows no labels.
            this.labels = labels == null ? new ArrayList<>() : labels;
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The label view is looked up in the row on each bind because the plain holder keeps
            // no binding.
            MomentCollectFragmentDefaultFollowItemIdentityLabelItemBinding.bind(holder.itemView).name.setText(labels.get(position));
        }
    }
}
