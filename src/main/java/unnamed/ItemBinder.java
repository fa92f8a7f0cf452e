/*
 * Lets a subclass implement createViewHolder and bindViewHolder in place of ItemViewBinder's
 * onCreateViewHolder and onBindViewHolder, which forward each call with the same arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The {@link ItemViewBinder} under the name and method names that some lists use.
 */
public abstract class ItemBinder extends ItemViewBinder {

    /**
     * Called once for each onCreateViewHolder call.
     */
    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Called once for each onBindViewHolder call.
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder(holder, item);
    }
}
