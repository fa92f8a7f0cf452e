package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.post.homepage.browsehistory.time.BrowseTimeViewHolder;

/**
 * Sets the days of the browse history apart: a gap of 10dp above each day's header but the first.
 */
public class BrowseDividerDecoration extends RecyclerView.ItemDecoration {
    public final int gap;

    public BrowseDividerDecoration(Context context) {
        gap = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        outRect.top = holder instanceof BrowseTimeViewHolder && holder.getAdapterPosition() > 0 ? gap : 0;
    }
}
