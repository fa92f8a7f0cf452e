/*
 * A ListView or GridView adapter over a tree whose visible rows come from a TreeStateManager:
 * count, items and node info are all looked up in its visible list, and each row's view type is
 * the node's depth level. Subclasses supply createView, bindView and the layout id; getView
 * recycles or creates a row, binds it, and may hook a clickable view that toggles the node. A
 * toggle collapses or expands one level through the state manager and reports it to an optional
 * NodeToggleListener, while observers are registered both here and in the state manager so its
 * changes reach the list.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.vallenix.android.treeview.TreeStateManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Set;

/**
 * <p> Adapter for showing {@link android.widget.ListView} or {@link android.widget.GridView}.
 */
public abstract class TreeViewAdapter<T> extends BaseAdapter implements ListAdapter {

    public TreeStateManager<T> stateManager;
    /**
     * Returned by getViewTypeCount; since the view type is the node level, every level shown must
     * stay below this count.
     */
    public int viewTypeCount;
    public transient Set<DataSetObserver> observers;
    public Context context;
    /**
     * Optional; a null listener simply gets no expand or collapse notices.
     */
    public NodeToggleListener<T> listener;

    public static abstract class NodeToggleListener<T> {

        public abstract void onExpanded(T item);

        public abstract void onCollapsed(T item);
    }

    // 展开或折叠节点
    public void toggleNode(T item) {
        // Nodes that cannot expand are ignored, so a toggle on a leaf does nothing.
        NodeInfo<T> nodeInfo = stateManager.getNodeInfo(item);
        if (!nodeInfo.isExpandable()) {
            return;
        }
        if (nodeInfo.isExpanded()) {
            stateManager.collapseChildren(item);
            if (listener != null) {
                listener.onCollapsed(item);
            }
        } else {
            // Only the direct children are made visible, so expanding reveals one level at a time.
            stateManager.expandDirectChildren(item);
            if (listener != null) {
                listener.onExpanded(item);
            }
        }
    }

    /**
     * 获得某个位置的Item.
     */
    public T getItemAt(int location) {
        // Positions index the visible list only, so collapsed descendants have no position.
        return stateManager.getVisibleList().get(location);
    }

    public NodeInfo<T> getNodeInfoAt(int location) {
        return stateManager.getNodeInfo(getItemAt(location));
    }

    //返回所有可见数据集合总数
    @Override
    public int getCount() {
        return stateManager.getVisibleCount();
    }

    //返回指定位置的id
    @Override
    public Object getItem(int location) {
        return getItemId(location);
    }

    /**
     * 返回某个位置View的类型，总数为getViewTypeCount()的值.
     */
    @Override
    public int getItemViewType(int position) {
        // The depth level doubles as the view type, so rows at the same depth share recycled
        // views.
        return getNodeInfoAt(position).getLevel();
    }

    //  返回每个item的Layout id
    public abstract int getItemLayoutId();

//  BaseAdapter的getView(int, View, ViewGroup) 返回具体的view item
//  创建views
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final NodeInfo<T> info = getNodeInfoAt(position);

        View returnView;
        // A recycled view is reused only when it carries the layout id this adapter stamps on
        // views it creates; anything else is replaced.
        if (convertView == null || convertView.getId() != getItemLayoutId()) {
            returnView = createView(context, parent, info.getLevel());
            // set likely to be unique id
            returnView.setId(getItemLayoutId());
        } else {
            returnView = convertView;
        }

        bindView(returnView, info.getData(), info.getLevel(), info.isExpandable(), info.isExpanded());

        // The default getClickableView returns null, so no click handler is set unless a subclass
        // overrides it; when set, the listener is replaced on every bind with one for the current
        // node.
        View clickableView = getClickableView();
        if (clickableView != null) {
            clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onNodeClicked(info);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return returnView;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    public void onNodeClicked(NodeInfo<T> info) {
        if (info.isExpandable()) {
            toggleNode(info.getData());
        }
    }

    // 点击返回的view
    public View getClickableView() {
        return null;
    }

    /**
     * @param view     view
     * @param data     数据
     * @param level    所在节点
     * @param canExpand  是否可展开
     * @param expanded 是否已展开
     * @return 自定义的view
     */
    public abstract View bindView(View view, T data, int level, boolean canExpand, boolean expanded);

    /**
     * 创建view
     */
    public abstract View createView(Context context, ViewGroup parent, int viewType);

    @Override
    public boolean hasStableIds() {
        // Reports stable ids to the list widget.
        return true;
    }

    // 判断是否为空，返回判断数值
    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    // 注册观察
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer is added to the adapter, the state manager and the local set, so changes
        // made in the state manager notify the list directly; unregister undoes all three.
        super.registerDataSetObserver(observer);
        stateManager.registerDataSetObserver(observer);
        observers.add(observer);
    }

    // 取消注册
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        stateManager.unregisterDataSetObserver(observer);
        observers.remove(observer);
    }
}
