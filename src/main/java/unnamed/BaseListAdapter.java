package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items, with optional header views shown above them. Rows are
 * made by createView (by default inflated from the item layout) and filled by bindView with the
 * item's index in the data. The mutators don't notify: callers call notifyDataSetChanged.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<T> items = new ArrayList<>();
    public final List<View> headerViews = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The number of row types that createView makes. */
    public int getTypeCount() {
        return 1;
    }

    public int getItemLayoutId() {
        return 0;
    }

    public int getLayoutId() {
        return getItemLayoutId();
    }

    /** The row view; subclasses may reuse convertView (null when there is none). */
    public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : inflater.inflate(getLayoutId(), parent, false);
    }

    public abstract void bindView(int position, View view);

    public void setItems(List<T> newItems) {
        items.clear();
        addItems(newItems);
    }

    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void addAll(List<T> newItems) {
        addItems(newItems);
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public void clearItems() {
        items.clear();
    }

    /** Removes the header views; the items, loaded apart, stay. */
    public void clear() {
        clearHeaderViews();
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
    }

    public void addHeader(View header) {
        addHeaderView(header);
    }

    public void clearHeaderViews() {
        headerViews.clear();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return getHeaderCount() + getDataCount();
    }

    /** The item at an index of the data (headers not counted). */
    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < getHeaderCount()) {
            return headerViews.get(position);
        }
        View view = createView(inflater, convertView, parent);
        bindView(position - getHeaderCount(), view);
        return view;
    }
}
