/*
 * Adapts a list of selectable material items into rows, giving each row the shared icon, its item
 * and the current selection mode. Every holder created is kept, so setEditMode can switch all of
 * them to checkable or not directly, without rebinding; later binds also pass the mode. Each
 * holder receives the listener when it is created, for reporting clicks and checks.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MaterialDownloadPanel extends RecyclerView.Adapter<MaterialDownloadViewHolder> {

    @DrawableRes
    public final int iconRes;
    public final MaterialSelectionListener listener;
    /**
     * Holds every holder ever created, including holders the RecyclerView has recycled; nothing in
     * this class removes entries from it.
     */
    public final List<MaterialDownloadViewHolder> holders = new ArrayList<>();

    public List<Selectable<MaterialItem>> items;
    public boolean selectionMode;

    public MaterialDownloadPanel(@DrawableRes int iconRes,MaterialSelectionListener listener){
        this.iconRes=iconRes;
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialDownloadViewHolder holder, int position) {
        Selectable<MaterialItem> materialItemSelectable = items.get(position);
        // For a null entry the holder is not rebound and keeps showing whatever it was last bound
        // to.
        if(materialItemSelectable != null){
            holder.bind(iconRes,materialItemSelectable, selectionMode);
        }
    }

    @NonNull
    @Override
    public MaterialDownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MaterialDownloadViewHolder holder = new MaterialDownloadViewHolder(parent);
        holder.setListener(listener);
        holders.add(holder);
        return holder;
    }

    public void setItems(List<Selectable<MaterialItem>> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean selectionMode){
        this.selectionMode = selectionMode;
        // Only existing holders are updated here; holders created later pick up the mode on their
        // next bind.
        if(!CollectionUtils2.isEmpty(holders)){
            for (MaterialDownloadViewHolder holder : holders) {
                holder.setCheckable(selectionMode);
            }
        }
    }


    @Override
    public int getItemCount() {
        return !CollectionUtils2.isEmpty(items)?items.size():0;
    }

    public void updateItem(int position,Selectable<MaterialItem> materialItemSelectable){
        // Skips positions past the end and slots that currently hold null, so an update can only
        // replace an item that is already there.
        if(CollectionUtils2.isEmpty(items)
                || items.size()<=position
                || items.get(position)==null){
            return;
        }
        items.set(position,materialItemSelectable);
        notifyItemChanged(position);
    }


    public interface MaterialSelectionListener{
        void onItemClick(Selectable<MaterialItem> materialItemSelectable);
        void onItemChecked(int position, Selectable<MaterialItem> materialItemSelectable);
    }

}
