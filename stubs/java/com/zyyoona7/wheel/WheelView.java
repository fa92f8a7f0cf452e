// Stand-in for zyyoona7's WheelView (com.zyyoona7:wheelview, not served): a wheel of data items on
// the plain wheel of the Android-PickerView stand-in. An item shows its label (NamedItem) or its
// text; the listener hears the item that a drag comes to rest on, and a new position selected by
// code. New data keeps the selected position, within the new data's size.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.NamedItem;
import unnamed.WheelItemAdapter;

public class WheelView<T> extends com.contrarywind.view.WheelView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemSelectedListener(this::notifySelected);
    }

    public void setData(List<T> data) {
        int position = getCurrentItem();
        List<T> items = data == null ? new ArrayList<>() : data;
        this.data = items;
        setAdapter(new WheelItemAdapter<String>() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                T item = items.get(index);
                return item instanceof NamedItem ? ((NamedItem) item).getLabel() : String.valueOf(item);
            }
        });
        setCurrentItem(Math.max(0, Math.min(position, items.size() - 1)));
        requestLayout();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(getCurrentItem());
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size() && position != getCurrentItem()) {
            setCurrentItem(position);
            notifySelected(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    private void notifySelected(int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
}
