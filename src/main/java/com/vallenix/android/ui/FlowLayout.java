package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A flow layout whose children come from an adapter over an array of items: setItems (or render)
 * builds the adapter through createAdapter and adds one view per item, and the rows wrap as in
 * FbFlowLayout. A tap on a selectable item of the default item view goes to the delegate.
 */
public class FlowLayout<T> extends FbFlowLayout {

    private Delegate<T> delegate;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    /** Runs once from the constructor; subclasses set their spacing here. */
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public void setDelegate(Delegate<T> delegate) {
        this.delegate = delegate;
    }

    public Adapter createAdapter(T[] items) {
        return new Adapter(items);
    }

    /** Replaces the children with one view per item, made by a new adapter. */
    public void setItems(T[] items) {
        removeAllViews();
        Adapter adapter = createAdapter(items);
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /** Receives the item whose view was tapped. */
    public interface Delegate<D> {
        void onItemClick(D item);
    }

    public class Adapter {
        private final T[] data;

        public Adapter(T[] data) {
            this.data = data;
        }

        public int getCount() {
            return data.length;
        }

        public T getItem(int position) {
            return data[position];
        }

        public CharSequence getItemText(T item) {
            return String.valueOf(item);
        }

        public boolean isSelectable(int position) {
            return true;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            T item = getItem(position);
            TextView textView = new TextView(parent.getContext());
            textView.setText(getItemText(item));
            if (isSelectable(position)) {
                textView.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onItemClick(item);
                    }
                });
            }
            return textView;
        }
    }
}
