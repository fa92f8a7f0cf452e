/*
 * Shows a read-only grid of image URLs in a RecyclerView. attachTo installs a three-column grid
 * with 9dp gaps and sets this adapter on the view. setImages swaps the list and redraws every
 * cell. Each bound cell loads its formatted URL and passes taps to onItemClick with the tapped
 * position and the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.databinding.ExerciseImageInputViewItemBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExerciseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> imageUrls;
    public final BiConsumerLauncher<Integer, ExerciseImageAdapter> onItemClick;
    public final ImageUrlFormatter urlFormatter;

    public ExerciseImageAdapter(List<String> imageUrls, BiConsumerLauncher<Integer, ExerciseImageAdapter> onItemClick) {
        this(imageUrls, onItemClick, new ImageUrlFormatter());
    }


    public ExerciseImageAdapter(List<String> imageUrls, BiConsumerLauncher<Integer, ExerciseImageAdapter> onItemClick, ImageUrlFormatter urlFormatter) {
        this.imageUrls = imageUrls;
        this.onItemClick = onItemClick;
        this.urlFormatter = urlFormatter;
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpaceDecoration(3, DensityUtils2.dp2px(9.0f), DensityUtils2.dp2px(9.0f)));
        recyclerView.setAdapter(this);
    }

    public void setImages(List<String> newImages) {
        imageUrls = newImages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so binding never reads from it.
        return CollectionUtils.isNotEmpty(imageUrls) ? imageUrls.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExerciseImageInputViewItemBinding binding = ExerciseImageInputViewItemBinding.bind(holder.itemView);
        // The shared item layout has a delete button, which is hidden here so each cell shows only
        // its image.
        binding.delete.setVisibility(View.GONE);

        // Image loading is skipped when the view's context is no longer alive, but the click
        // listener below is still set.
        if (ContextChecker.isAlive(binding.image)) {
            String imgUrl = urlFormatter.format(imageUrls.get(position));
            ImageLoader.load(binding.image, imgUrl);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after items move.
            onItemClick.accept(holder.getBindingAdapterPosition(), this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(
                ExerciseImageInputViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
        };
    }
}
