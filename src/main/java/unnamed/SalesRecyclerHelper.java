package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.ContentDescription;
import com.vallenix.android.business.sales_view.SalesElement;

import java.util.List;

/**
 * Puts a sale page's description into its list: one row a part, made by the description's
 * initializer; the list remembers which kind of description it shows.
 */
public class SalesRecyclerHelper {

    /** Makes the rows of one description. */
    public interface Initializer {
        int getCount();

        View createView(ViewGroup parent, int position);
    }

    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Class<?> descriptionType;
        public final Initializer initializer;

        public Adapter(Class<?> descriptionType, Initializer initializer) {
            this.descriptionType = descriptionType;
            this.initializer = initializer;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            return new RecyclerView.ViewHolder(initializer.createView(parent, position)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return initializer.getCount();
        }
    }

    /** Stops the list where it is (a page that is hidden or gets a new description). */
    public static void reset(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
    }

    public static void setElements(RecyclerView recyclerView, List<SalesElement> elements, ContentViewInitializer initializer) {
        bind(recyclerView, ContentDescription.class, initializer);
    }

    public static void bind(RecyclerView recyclerView, Class<?> descriptionType, Initializer initializer) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(new Adapter(descriptionType, initializer));
    }
}
