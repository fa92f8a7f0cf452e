/*
 * Shows a list of Objects where String entries become group-title rows with view type 0 and every
 * other entry becomes a course row with type 1. Course rows are sized by itemWidth and itemHeight.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.PublicClassEpisode;
import com.vallenix.android.ke.databinding.KePublicClassGroupTitleBinding;
import com.vallenix.android.ke.publicclass.CourseItemViewHolder;

public class PublicClassAdapter extends ItemListAdapter<Object, RecyclerView.ViewHolder> {
    public static class GroupTitleViewHolder extends BindingViewHolder<KePublicClassGroupTitleBinding> {

        public GroupTitleViewHolder(@NonNull ViewGroup parent) {
            super(parent, KePublicClassGroupTitleBinding.class);
        }

        public void bindTitle(String title) {
            binding.titleView.setText(title);
        }
    }

    /**
     * Passed into each CourseItemViewHolder when it is created, so changing these affects only
     * holders built afterwards.
     */
    public int itemWidth;
    public int itemHeight;

    public PublicClassAdapter(int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof String) {
            return 0;
        } else {
            // Any non-String gets a course row, but onBindViewHolder binds only PublicClassEpisode
            // entries and leaves other rows untouched.
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // The casts hold because getItemViewType classifies the same item the same way, so a
        // String position always has a GroupTitleViewHolder.
        if (item instanceof String) {
            ((GroupTitleViewHolder) holder).bindTitle((String) item);
        } else if (item instanceof PublicClassEpisode) {
            ((CourseItemViewHolder) holder).bind((PublicClassEpisode) item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GroupTitleViewHolder(parent);
        } else {
            return new CourseItemViewHolder(parent, itemWidth, itemHeight);
        }
    }
}
