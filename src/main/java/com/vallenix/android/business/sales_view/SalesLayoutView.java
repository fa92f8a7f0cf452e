/*
 * Builds a vertical RecyclerView of sales elements, where each element's type picks one of four
 * row kinds: video, comments, sales figures, or a zoomable picture for any other type.
 * ElementAdapter owns a VideoManager and a map of picture heights; both are keyed by Element and
 * outlive single view holders, so player state and measured heights carry over when rows are
 * recycled. Pictures are downloaded to a file, measured by their bounds and sized to screen width.
 * When a player leaves full screen, every video row is rebound, and pauseVideos lets the host stop
 * all players.
 */
package com.vallenix.android.business.sales_view;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.Callback;
import unnamed.CommentItemHolder;
import unnamed.DimenUtils;
import unnamed.FileCallback;
import unnamed.ImageLoader;
import unnamed.ImageContext;
import unnamed.ImageSetup;
import unnamed.ImageTarget;
import unnamed.R;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.Transition;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class SalesLayoutView {
    /**
     * Runs image setup with the application context, then installs a vertical LinearLayoutManager
     * and an ElementAdapter over the given list; the adapter keeps the list itself, so later
     * changes to it need adapter notifications.
     */
    public static View setUpRecyclerView(RecyclerView recyclerView, List<? extends Element> elements) {
        ImageSetup.setup(ImageContext.create(recyclerView.getContext().getApplicationContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        ElementAdapter elementAdapter = new ElementAdapter(elements);
        recyclerView.setAdapter(elementAdapter);
        return recyclerView;
    }

    /**
     * Does nothing when the view is null or holds some other adapter, since instanceof is false in
     * both cases.
     */
    public static void pauseVideos(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof ElementAdapter) {
            ((ElementAdapter) recyclerView.getAdapter()).pauseVideos();
        }
    }

    /**
     * One row of the list: type picks the holder (20 video, 30 comments, 40 sales, anything else a
     * picture), and only the fields used by that row kind are read, directly by the nested
     * classes.
     */
    public static class Element extends BaseData implements Serializable {
        private int type;

        private int sales;
        private String saleDesc;

        private String pictureUrl;

        private int commentType;
        private int targetId;
        private List<SalesComment> comments;

        /**
         * Gson fills this from the JSON key backgroundUrl or, as an alternate, backGroundUrl.
         */
        @SerializedName(alternate = "backGroundUrl", value = "backgroundUrl")
        String backGroundUrl;
        String videoUrl;
        String coverUrl;
        /**
         * Seconds, split into minutes and seconds for the duration label.
         */
        long duration;
    }

    static class ElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final VideoManager videoManager;
        /**
         * Heights from calculatePictureHeight, cached per element so a rebound picture row gets
         * its size before its download completes again.
         */
        private final Map<Element, Integer> pictureHeights = new HashMap<>();
        private final List<? extends Element> elements;

        private ElementAdapter(List<? extends Element> elements) {
            this.elements = elements;
            // The manager calls back with the full-screen flag, which refreshVideoItems acts on.
            this.videoManager = new VideoManager(this::refreshVideoItems);
        }

        /**
         * Rebinds every video row once full screen ends, so each row attaches its player again;
         * entering full screen refreshes nothing.
         */
        private void refreshVideoItems(Boolean isFullScreen) {
            if (!isFullScreen) {
                for (int i = 0; i < getItemCount(); i++) {
                    // Matches type 20, the type video holders are created for.
                    if (20 == getItemViewType(i)) {
                        notifyItemChanged(i);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder kind follows getItemViewType, which is Element.type; unknown types fall
            // through to the picture row.
            switch (viewType) {
                case 20:
                    return new VideoViewHolder(parent);
                case 30:
                    return new CommentsViewHolder(parent);
                case 40:
                    return new SalesViewHolder(parent);
                default:
                    View pictureView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.sales_picture_element, parent, false);
                    // Full width, with the height wrapping content until a measured picture height
                    // is applied in bind.
                    pictureView.setLayoutParams(new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                    ));
                    pictureView.setBackgroundColor(Color.WHITE);
                    // RecyclerView.ViewHolder is abstract, so picture rows use an empty anonymous
                    // subclass.
                    return new RecyclerView.ViewHolder(pictureView) {
                    };
            }
        }

        public void pauseVideos() {
            this.videoManager.pauseAll();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Element element = elements.get(position);
            // The casts rely on onCreateViewHolder having built the holder for the same type.
            switch (getItemViewType(position)) {
                case 20:
                    ((VideoViewHolder) holder).bind(element, videoManager);
                    break;
                case 30:
                    ((CommentsViewHolder) holder).bind(element);
                    break;
                case 40:
                    ((SalesViewHolder) holder).bind(element);
                    break;
                default:
                    String pictureUrl = element.pictureUrl;
                    Integer pictureHeight = pictureHeights.get(element);
                    // A known height is applied before loading, so the row has its final size and
                    // does not jump when the image arrives.
                    if (pictureHeight != null) {
                        holder.itemView.getLayoutParams().height = pictureHeight;
                        holder.itemView.getLayoutParams().width = ScreenUtils.getScreenWidth();
                    }
                    SubsamplingScaleImageView imageView = holder.itemView.findViewById(R.id.image);
                    loadPicture(holder.itemView, imageView, element, pictureHeights);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }

        @Override
        public int getItemViewType(int position) {
            Element element = elements.get(position);
            return element.type;
        }
    }

    /**
     * The tag records which element the row currently shows; the download callback compares
     * against it and drops results for a row rebound to another element. The height is cached
     * either way, so that element's next bind is sized at once.
     */
    private static void loadPicture(View holderView, SubsamplingScaleImageView imageView, Element element, Map<Element, Integer> pictureHeights) {
        holderView.setTag(R.id.image, element);
        // downloadOnly yields a local file, which both the bounds decode and ImageSource.uri need.
        ImageLoader.with(imageView).load(element.pictureUrl).downloadOnly(new FileCallback<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                int height = calculatePictureHeight(resource.getAbsolutePath());
                pictureHeights.put(element, height);
                if (holderView.getTag(R.id.image) != element) {
                    return;
                }
                ImageSource source = ImageSource.uri(Uri.fromFile(resource));
                imageView.setImage(source);

                holderView.getLayoutParams().height = height;
                holderView.getLayoutParams().width = ScreenUtils.getScreenWidth();
            }
        });
    }

    /**
     * Reads only the image bounds and scales them to screen width, e.g. 2000x1000 on a 1080px
     * screen gives 2000*1080/1000 = 2160. Undecodable bounds give wrap_content.
     */
    private static int calculatePictureHeight(String uri) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Multiplying first keeps integer precision: 1000 high and 1500 wide on a 1080px screen
        // gives 1000*1080/1500 = 720, whereas dividing 1000/1500 first would give 0.
        return opts.outHeight * ScreenUtils.getScreenWidth() / opts.outWidth;
    }

    /**
     * Shows the cover and background images and hands the player slot to VideoManager.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Replaced on each bind with a target for the current element's cover.
         */
        private ImageTarget<Drawable> coverTarget;

        public VideoViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_video_element, parent, false));
        }

        void bind(Element element, VideoManager videoManager) {
            // Skips binding entirely when ViewUtils reports the item view as not valid.
            if (!ViewUtils.isValid(itemView)) {
                return;
            }
            ViewHelper h = new ViewHelper(itemView);

            ImageView imageView = (ImageView) h.getView(R.id.image);
            // When the cover resolves, this target only resets the image view's minimum height to
            // 0.
            coverTarget = new ImageTarget<Drawable>(imageView) {
                @Override
                public void setResource(Drawable drawable) {
                    imageView.setMinimumHeight(0);
                }
            };

            ImageLoader.with(itemView).load(element.coverUrl)
                    .into(coverTarget);
            // The background URL is loaded into the same image view.
            h.loadImage(R.id.image, element.backGroundUrl);

            videoManager.bind(itemView, h, element);
        }
    }

    /**
     * Keeps one SaleVideoView per Element across holder reuse, plus a pool of player views that
     * holders gave up, so an element scrolled back into view finds its own player and its state
     * again.
     */
    static class VideoManager {
        private final Callback<Boolean> fullScreenCallback;
        /**
         * Entries are never removed here, so the map grows with each distinct video element bound.
         */
        private Map<Element, SaleVideoView> videoViews = new HashMap<>();
        private Queue<SaleVideoView> recycledViews = new ArrayDeque<>();

        private VideoManager(Callback<Boolean> fullScreenCallback) {
            this.fullScreenCallback = fullScreenCallback;
        }

        /**
         * If the element already owns a player, the holder's current player goes to the pool
         * unless some element owns it, and the element's player is attached. Otherwise the element
         * gets the holder's player if unowned, else one from the pool, else a new one, and
         * setVideo loads it.
         */
        public void bind(View holderView, ViewHelper viewHelper, Element element) {
            SaleVideoView videoView = videoViews.get(element);
            if (videoView != null) {
                SaleVideoView borrowedView = (SaleVideoView) viewHelper.getView(R.id.player);
                if (borrowedView != null && !videoViews.containsValue(borrowedView)) {
                    recycledViews.offer(borrowedView);
                }
                videoView.attach(viewHelper);
            } else {
                videoView = (SaleVideoView) viewHelper.getView(R.id.player);
                // A player owned by another element must not be taken over, or two elements would
                // share one view.
                if (videoView == null || videoViews.containsValue(videoView)) {
                    videoView = recycledViews.poll();
                }
                if (videoView == null) {
                    videoView = new SaleVideoView(holderView.getContext());
                }
                videoView.setVideo(element);
                videoView.attach(viewHelper);
                videoViews.put(element, videoView);
            }

            videoViews.put(element, videoView);
            videoView.setFullScreenCallback(fullScreenCallback);
            // 125 seconds gives min 2 and sec 5, shown as 2'5''.
            long sec = element.duration % 60;
            long min = element.duration / 60;

            // videoView is reassigned above, so the lambda cannot capture it directly; the
            // AtomicReference is an effectively final holder for it.
            AtomicReference<SaleVideoView> videoView_ = new AtomicReference<>(videoView);
            View.OnClickListener onPlayClicked = (v -> onPlayClicked(viewHelper, videoView_, v));
            // Tapping the duration label or the cover starts playback.
            viewHelper.setText(R.id.duration, String.format(Locale.CHINESE, "%d'%d''", min, sec))
                    .setOnClickListener(R.id.duration, onPlayClicked);
            videoView.getCoverView().setOnClickListener(onPlayClicked);
        }

        /**
         * Hides the large play icon, then tells the player to play.
         */
        private static void onPlayClicked(ViewHelper viewHelper, AtomicReference<SaleVideoView> videoView, View v) {
            viewHelper.setVisibility(R.id.video_play_big, View.GONE);
            videoView.get().play();
        }

        /**
         * Pauses every player the manager has mapped, including those whose rows are off screen.
         */
        public void pauseAll() {
            for (SaleVideoView videoView : videoViews.values()) {
                videoView.pause();
            }
        }
    }

    static class SalesViewHolder extends RecyclerView.ViewHolder {
        public SalesViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_sales_element, parent, false));
        }

        /**
         * Shows the sales count as text next to the sales description.
         */
        public void bind(Element element) {
            ViewHelper h = new ViewHelper(itemView);
            h.setText(R.id.volume, String.valueOf(element.sales))
                    .setText(R.id.text, element.saleDesc);
        }
    }

    static class CommentsViewHolder extends RecyclerView.ViewHolder {
        public CommentsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_comments_element, parent, false));
        }

        /**
         * Tapping more opens the full comment list; the inline comments are then rebuilt.
         */
        public void bind(Element element) {
            itemView.findViewById(R.id.more).setOnClickListener(v -> openComments(element, v));

            ViewGroup parentView = itemView.findViewById(R.id.comments);
            // Holders are reused, so earlier comment views are cleared first; without this,
            // comments from a previous bind would pile up.
            parentView.removeAllViews();
            for (SalesComment comment : element.comments) {
                CommentItemHolder commentHolder = new CommentItemHolder(parentView);
                View commentView = commentHolder.itemView;
                ((LinearLayout.LayoutParams) commentView.getLayoutParams()).topMargin = DimenUtils.dp2px(-15);
                parentView.addView(commentView);
                commentHolder.bind(comment);
            }
        }

        /**
         * Routes to a path built from commentType and targetId, e.g. 2 and 37 give
         * /sales/comments/2/37.
         */
        private static void openComments(Element element, View v) {
            Router.getInstance().open(v.getContext(), String.format(Locale.CHINESE, "/sales/comments/%d/%d",
                    element.commentType, element.targetId));
        }
    }
}
