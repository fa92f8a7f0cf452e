/*
 * Shows a post's pictures as a three-column grid of rounded thumbnails, each of which opens a full
 * image viewer when tapped. setupGrid sets the layout and spacing of a RecyclerView. bindImages
 * then hides the RecyclerView for an empty list or attaches a new ImageAdapter. Each cell loads
 * its thumbnail URL. A tap rebuilds the list of large URLs and routes to the viewer, starting at
 * the tapped position.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class MomentImageAdapters {
    public static void setupGrid(RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        // Each cell gets 9dp of space above it and 5dp to its right. RecyclerView adds up the
        // offsets of all its decorations, so calling setupGrid twice doubles these gaps.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils2.dp2px(9f);
                outRect.right = DensityUtils2.dp2px(5f);
            }
        });
    }

    public static void bindImages(RecyclerView rv, List<Post.PicRet> details) {
        // An empty list hides the grid rather than leaving a blank area.
        if (StringUtils.isEmpty(details)) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            // A new adapter is created on every bind, so no adapter state carries over from the
            // previous post.
            rv.setAdapter(new ImageAdapter(details));
        }
    }

    public static class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        public final List<Post.PicRet> details;
        public ImageAdapter(List<Post.PicRet> details) {
            this.details = details;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //noinspection ConstantConditions
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_image_item_comment, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            ImageView imageView = holder.imageView;
            // The cell shows the thumbnail URL, center-cropped with 6dp rounded corners. The same
            // placeholder appears while loading and on error.
            ImageLoader.with(imageView.getContext())
                    .load(this.details.get(position).getThumbUrl())
                    .apply(((RequestOptions) new RequestOptions()
                            .placeholder(R.drawable.moment_place_holder)
                            .error(R.drawable.moment_place_holder))
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dp2px(6f))))
                    .into(imageView);

            // The listener keeps the position from bind time. The viewer receives the large URL of
            // every picture, with the tapped one as its starting index.
            holder.itemView.setOnClickListener(v -> {
                List<Image> images = new LinkedList<>();
                for (Post.PicRet pic : details) {
                    Image image = new Image();
                    image.setPath(pic.getLargeUrl());
                    images.add(image);
                }
                openImageViewer(position, v ,images);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * The route carries the starting index, the image list and the "save" action, with request
         * code 1902.
         */
        public final void openImageViewer(int i, @NonNull View view, List<Image> images) {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.url("/moment/images/view");
            builder.addParam("initIndex", i);
            builder.addParam("images", images);
            builder.addParam("action", "save");
            builder.requestCode(1902);
            RouteRequest request = builder.build();
            Router.getInstance().route(view.getContext(), request);
        }

        @Override
        public int getItemCount() {
            // The count applies the same emptiness check as bindImages, so an empty list yields
            // zero cells.
            return StringUtils.isEmpty(details) ? 0 : details.size();
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // If the inflated layout lacks a view with id image, findViewById returns null and
            // imageView stays null.
            this.imageView = itemView.findViewById(R.id.image);
        }
    }
}
