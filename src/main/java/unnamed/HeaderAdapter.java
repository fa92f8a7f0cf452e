/*
 * A RecyclerView adapter whose rows are the header views themselves, kept sorted by getIndex. Each
 * header gets its own view type from its identity hash, so onCreateViewHolder can find the header
 * whose view it must wrap. Nothing is bound afterwards, because the view already is the row's
 * content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The header views above a list, in the order of their index (equal indexes in the order added).
 * Each header is told of its exposure when its row is attached.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<HeaderItem> headers = new ArrayList<>();

    public void addHeaderView(HeaderItem header) {
        if (headers.contains(header)) {
            return;
        }
        int position = 0;
        // Stepping past every header whose index is less than or equal places a new one after
        // equal indexes. Adding index 1 to headers with indexes 0, 1, 2 stops at position 2.
        while (position < headers.size() && headers.get(position).getIndex() <= header.getIndex()) {
            position++;
        }
        headers.add(position, header);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        return System.identityHashCode(headers.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        for (HeaderItem header : headers) {
            if (System.identityHashCode(header) == viewType) {
                view = header.getView();
            }
        }
        // A view can have only one parent, so the header view is taken out of any earlier parent
        // before a holder wraps it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < headers.size()) {
            headers.get(position).onExposure();
        }
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }
}
