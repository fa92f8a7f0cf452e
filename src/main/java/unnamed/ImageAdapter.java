/*
 * Backs a RecyclerView of image cells, working in one of two modes chosen by the constructor: a
 * plain click listener with no add cell, or an action listener together with a limit that may
 * append an add cell. Cells are built in code as 72dp squares with 4dp margins. Any position past
 * the last image counts as the add cell.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of images (local files or URLs); a tap on one hands its position to the listener. Given
 * an action listener and a limit, the grid also ends with an add cell while it holds fewer images
 * than the limit, and the action listener hears taps on the images and on the add cell.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnImageClickListener {
        void onClick(int position);
    }

    public interface OnImageActionListener {
        /** index is the tapped image's position; isAdd is true for the add cell. */
        void onAction(List<Image> images, int index, boolean isAdd);
    }

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Owned by the adapter: the constructors and setImages copy the caller's elements in, so later
     * changes to the caller's list don't show.
     */
    public final ArrayList<Image> images = new ArrayList<>();
    public final OnImageClickListener listener;
    public final OnImageActionListener actionListener;
    public final int maxCount;

    public ImageAdapter(OnImageClickListener listener) {
        this.listener = listener;
        this.actionListener = null;
        this.maxCount = 0;
    }

    public ImageAdapter(List<Image> images) {
        // With no action listener and a limit of 0, the grid shows images only, and taps do
        // nothing because both listeners are null.
        this(images, null, 0);
    }

    public ImageAdapter(List<Image> images, OnImageActionListener actionListener, int maxCount) {
        this.listener = null;
        this.actionListener = actionListener;
        this.maxCount = maxCount;
        if (images != null) {
            this.images.addAll(images);
        }
    }

    /** A copy of the images shown, in order. */
    public ArrayList<Image> getImages() {
        // Returns a copy, so a listener that edits the list it receives leaves the grid unchanged
        // until setImages is called.
        return new ArrayList<>(images);
    }

    public ArrayList<Image> getItems() {
        return getImages();
    }

    private boolean showsAddCell() {
        // For example, maxCount 9 with 3 images gives 4 items, with 9 images gives 9 items and no
        // add cell; a maxCount of 0 never shows it.
        return actionListener != null && images.size() < maxCount;
    }

    public void setImages(List<Image> newImages) {
        images.clear();
        if (newImages != null) {
            images.addAll(newImages);
        }
        // Refreshes the whole grid, since both the item count and whether the add cell shows can
        // change.
        notifyDataSetChanged();
    }

    public static void setupGridLayout(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            TextView addView = new TextView(parent.getContext());
            addView.setText("+");
            addView.setTextSize(32);
            addView.setGravity(Gravity.CENTER);
            addView.setTextColor(0xFF8A9095);
            addView.setBackgroundColor(0xFFF2F3F5);
            int size = DensityUtils2.dp2px(72.0f);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            int margin = DensityUtils2.dp2px(4.0f);
            params.setMargins(margin, margin, margin, margin);
            addView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(addView) {
            };
        }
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
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell reports images.size() as its index, the position a new image would
            // take; actionListener is non-null here because the add cell only shows when one is
            // set.
            holder.itemView.setOnClickListener((View v) -> actionListener.onAction(getImages(), images.size(), true));
            return;
        }
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoader.with(imageView).load(images.get(position).getPath()).into(imageView);
        imageView.setOnClickListener((View v) -> {
            // The position is read at tap time rather than at bind time, so the index stays right
            // after moves; NO_POSITION means the item is being removed, and the tap is ignored.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            // The action listener takes precedence; each constructor sets only one of the two
            // listeners anyway.
            if (actionListener != null) {
                actionListener.onAction(getImages(), current, false);
            } else if (listener != null) {
                listener.onClick(current);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // The add cell adds one item after the images, so the count is images.size() plus 1
        // whenever showsAddCell is true.
        return images.size() + (showsAddCell() ? 1 : 0);
    }
}
