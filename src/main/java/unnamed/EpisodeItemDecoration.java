package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.ke.my.detail.MyLectureDetailEpisodeTreeAdapter;

/**
 * Spaces an episode tree below its headers: each top-level row starts a new card 10dp below the
 * one before, while the rows under it join its card.
 */
public class EpisodeItemDecoration extends RecyclerView.ItemDecoration {
    public RecyclerView.Adapter<?> headerAdapter;
    public MyLectureDetailEpisodeTreeAdapter treeAdapter;

    public void setAdapters(RecyclerView.Adapter<?> headerAdapter, MyLectureDetailEpisodeTreeAdapter treeAdapter) {
        this.headerAdapter = headerAdapter;
        this.treeAdapter = treeAdapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerAdapter.getItemCount();
        TreeNode2<EpisodeNode> node = treeAdapter.getItemAt(position);
        if (node != null && node.getDepth() == 0) {
            outRect.top = DensityUtils.dpToPx(10);
        }
    }
}
