/*
 * Shows a plain post in the browse history as a text block and a horizontal strip of at most five
 * thumbnails. bindPost runs bindContent and then renderPictures. The text path builds a link
 * prefix and then the full spannable content, and hides the TextView when the result is empty. The
 * picture path gives the RecyclerView a PicAdapter, and each PicViewHolder loads a thumbnail and
 * opens the image viewer at the tapped index.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CropTransformation;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.PostImageViewer;
import unnamed.PostTextFactory;
import unnamed.PostViewUtils;
import unnamed.RoundedCornerTransformation;
import unnamed.StringUtils2;
import unnamed.TypedRequestBuilder;

public class BrowsePostContentCommonView extends FbLinearLayout {

    @BindView(R.id.content)
    public TextView content;

    @BindView(R.id.images)
    public RecyclerView recyclerView;

    /**
     * Delegates through the two- and three-argument constructors, so every path inflates the
     * layout and binds content and recyclerView.
     */
    public BrowsePostContentCommonView(Context context) {
        this(context, null);
    }

    public void bindPost(final Post post) {
        bindContent(post);
        renderPictures(post);
    }

    public final void bindContent(Post post) {
        // Starts empty and gains link spans only when the post's built text is non-empty. It is
        // then passed into buildContent as the prefix.
        SpannableStringBuilder prefixBuilder = new SpannableStringBuilder();

        CharSequence contentSpan = PostTextFactory.createText(post).build();
        if (!TextUtils.isEmpty(contentSpan)) {
            PostViewUtils.appendLinks(getContext(), post, prefixBuilder, 0, contentSpan);
        }

        // Forwarding to performClick lets a tap on the text reach the listener set on this whole
        // view, such as the one BrowsePostContentView attaches to its child.
        content.setOnClickListener(v -> {
            this.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        SpannableStringBuilder text = PostViewUtils.buildContent(post, prefixBuilder, "个人动态-浏览记录", null);
        content.setText(text);
        // Uses GONE when StringUtils2.isEmpty reports the result empty, so an empty post takes no
        // space.
        content.setVisibility(StringUtils2.isEmpty(text) ? GONE : VISIBLE);
    }

    public final void renderPictures(Post post) {
        if (CollectionUtils.isEmpty(post.getPics())) {
            recyclerView.setVisibility(GONE);
            return;
        }
        recyclerView.setVisibility(VISIBLE);
        // A new layout manager and adapter are set on every call, so rebinding replaces the strip
        // instead of updating it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // 最多只显示5个图片
        List<Post.PicRet> data = post.getPics();
        // Example: 8 pictures become subList(0, 5), which is a view of the first five backed by
        // the post's list. 3 pictures pass through unchanged.
        if (!CollectionUtils.isEmpty(data) && data.size() > 5) {
            data = data.subList(0, 5);
        }
        // The adapter gets the capped list, so the viewer opened from a thumbnail also sees only
        // those pictures.
        recyclerView.setAdapter(new PicAdapter(post, data));
    }

    public BrowsePostContentCommonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowsePostContentCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_browse_post_content_view, this);
        ButterKnife.bind(this);
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PicViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_image_item_browse, parent, false));
            imageView = itemView.findViewById(R.id.image);
        }

        /**
         * Uses the placeholder both while loading and on error, then crops and rounds the corners
         * by 5 dp converted to pixels. A tap passes the same list and the bind-time position to
         * PostImageViewer. For example, the third cell passes index 2.
         */
        public void bind(final List<Post.PicRet> pictures, final int position, final Post post) {
            ImageLoader.with(imageView.getContext())
                    .load(pictures.get(position).getThumbUrl())
                    .apply(new TypedRequestBuilder()
                            .placeholder(R.drawable.moment_place_holder)
                            .error(R.drawable.moment_place_holder)
                            .transform(new CropTransformation(), new RoundedCornerTransformation(DensityUtils.dp2px(5.0F))))
                    .into(imageView);
            itemView.setOnClickListener(v -> {
                PostImageViewer.open(v.getContext(), post, pictures, position, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {

        public final Post post;
        public final List<Post.PicRet> pictures;

        public PicAdapter(final Post post, final List<Post.PicRet> pictures) {
            this.post = post;
            this.pictures = pictures;
        }

        @Override
        public int getItemCount() {
            // Returns 0 when CollectionUtils.isEmpty reports the list empty. Otherwise it returns
            // the list size, which is at most 5 when the list comes from renderPictures.
            return CollectionUtils.isEmpty(pictures) ? 0 : pictures.size();
        }

        @NonNull
        @Override
        public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
            holder.bind(pictures, position, post);
        }
    }
}
