package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of images (local files or URLs); a tap on one hands its position to the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnImageClickListener {
        void onClick(int position);
    }

    public final ArrayList<Image> images = new ArrayList<>();
    public final OnImageClickListener listener;

    public ImageAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    /** A copy of the images shown, in order. */
    public ArrayList<Image> getImages() {
        return new ArrayList<>(images);
    }

    public void setImages(List<Image> newImages) {
        images.clear();
        if (newImages != null) {
            images.addAll(newImages);
        }
        notifyDataSetChanged();
    }

    public static void setupGridLayout(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DensityUtils2.dp2px(72.0f);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = DensityUtils2.dp2px(4.0f);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoader.with(imageView).load(images.get(position).getPath()).into(imageView);
        imageView.setOnClickListener((View v) -> {
            int current = holder.getAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onClick(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
