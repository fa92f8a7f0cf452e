/*
 * Item adapter that owns a SwipeHelper bound to itself; setSwipeMode forwards the mode to that
 * helper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

/**
 * 支持滑动菜单的 adapter, 两个功能:
 * <p>
 * - 内建一个 SwipeHelper
 * - 实现了 SwipePositionAdapter 接口
 */
public abstract class SwipeRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends BaseItemAdapter<T, VH>
        implements SwipeAdapterInterface, SwipePositionAdapter {

    /**
     * Assigned only after the superclass constructor returns, so it is still null while that
     * constructor runs.
     */
    public SwipeHelper swipeHelper = new SwipeHelper(this);

    public SwipeRecyclerAdapter(BaseItemAdapter.PageLoader pageLoader) {
        super(pageLoader);
    }


    public void setSwipeMode(Attributes.Mode mode) {
        swipeHelper.setMode(mode);
    }
}
