/*
 * Base RecyclerView adapter over a growable list; subclasses create and bind holders, and the
 * adapter wires up clicks. Each created holder is stored as its itemView's tag and shares one
 * click handler. That handler reads the holder back from the tag and forwards its adapter position
 * and item id to whichever listener is set at click time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T> extends RecyclerView.Adapter {
    public Context context;
    public List<T> items;
    public ItemClickHandler clickHandler;
    public OnItemClickListener listener;

    public SimpleListAdapter(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList();
        LayoutInflater.from(ctx);
        // The listener is read on each click, so setListener works before or after holders exist.
        // With no listener set, a click is only tracked.
        this.clickHandler = new ItemClickHandler() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (listener != null) {
                    listener.onItemClick(position, itemId);
                }
            }
        };
    }

    public abstract RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, T item, int position);

    public final void addItem(T item) {
        // Null items are dropped; otherwise the item is appended and only the new last row is
        // announced.
        if (item != null) {
            this.items.add(item);
            this.notifyItemInserted(this.items.size() - 1);
        }

    }

    public final T getItem(int position) {
        // Positions outside the list, including -1, return null instead of throwing.
        return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    public final List<T> getItems() {
        // This is the live list; changing it directly needs a matching notify call.
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike getItem, this indexes the list directly and throws for an out-of-range position.
        this.bindItem(holder, this.items.get(position), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = this.createItem(parent, viewType);
        // A null holder from createItem is returned as is, with no tag or click listener.
        if (viewHolder != null) {
            viewHolder.itemView.setTag(viewHolder);
            viewHolder.itemView.setOnClickListener(this.clickHandler);
        }

        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public abstract static class ItemClickHandler implements View.OnClickListener {
        public abstract void onItemClick(int position, long itemId);

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The tag set in onCreateViewHolder is the only link from the clicked view back to its
            // holder.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition returns -1 while a row is being removed, so listeners can receive
            // -1 as the position.
            this.onItemClick(holder.getAdapterPosition(), holder.getItemId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
