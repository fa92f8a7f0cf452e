/*
 * Binds a list of items to RecyclerView rows, building every row's holder from the one binding
 * class given at construction. onBindViewHolder hands the row's binding and the item at its
 * position to the subclass's bind. The adapter owns the item list, and replaceItems swaps its
 * contents and then refreshes everything.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VB extends ViewBinding2> extends RecyclerView.Adapter<BaseAdapter<T, VB>.BindingViewHolder> {
    public final Class<VB> viewBindingClass;
    public final List<T> items;

    public BaseAdapter(Class<VB> viewBindingClass) {
        Intrinsics.checkNotNullParameter(viewBindingClass, "vb");
        this.viewBindingClass = viewBindingClass;
        items = new ArrayList<>();
    }

    public abstract void bind(VB binding, T item);

    /**
     * Returns the live list itself, so changes made through it show only after a notify call.
     */
    public final List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(BaseAdapter<T, VB>.BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VB binding = holder.binding;
        Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
        bind(binding, items.get(position));
    }

    @Override
    public BaseAdapter<T, VB>.BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored, so all rows share one binding class.
        return new BindingViewHolder(viewGroup, this.viewBindingClass);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list just empties the adapter, and it returns this for chaining.
     */
    public final BaseAdapter<T, VB> replaceItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
        return this;
    }

    public final class BindingViewHolder extends unnamed.BindingViewHolder<VB> {
        public BindingViewHolder(ViewGroup parent, Class<VB> bc) {
            super(parent, bc);
            Intrinsics.checkNotNullParameter(BaseAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(bc, "bc");
        }
    }
}
