/*
 * Renders a post whose first content fragment has type 7 as a card. The card shows a title with a
 * show-type icon and an optional digest, plus a rounded thumbnail of the first picture when the
 * post has pictures, followed by the from line. bind asks createItemView for the image or text
 * card layout, and bindDisplay, bindDigest and loadImage fill it. Style values come from setStyle
 * or setHideFrom and are read during bind, so they must be set first. Only the digest receives the
 * text style.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.MomentIconSpans;
import unnamed.PixelUtils;
import unnamed.PostBindParams;
import unnamed.PostViewUtils;
import unnamed.TypedRequestBuilder;

public class PostContentRichView extends FbLinearLayout {

    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.from)
    public TextView fromView;

    public boolean hideContent;
    public int textColor;
    public int lineSpacing;
    public int textSize;
    public int maxLines;
    public boolean hideFrom;

    public PostContentRichView(Context context) {
        this(context, null);
    }

    public PostContentRichView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostContentRichView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_post_content_rich_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The container is emptied before the new card is added, so a rebind replaces the card instead
     * of stacking it. The -1 and -2 arguments are MATCH_PARENT width and WRAP_CONTENT height.
     */
    public void bind(Post post, PostBindParams params) {
        if (!CollectionUtils2.isEmpty(post.getContentFrags()) && post.getContentFrags().get(0).getType() == 7) {
            contentContainer.removeAllViews();
            View view = createItemView(post);
            contentContainer.addView(view, -1, -2);

            // Here hideContent only suppresses the from line; the card itself is still shown.
            if (hideContent || hideFrom) {
                fromView.setVisibility(GONE);
            } else {
                PostViewUtils.bindFrom(post, fromView, params);
            }

        } else {
            // Posts with no fragments, or whose first fragment is another type, hide this whole
            // view. No path in bind sets it visible again.
            setVisibility(GONE);
        }
    }

    /**
     * Relies on a non-empty picture list, which createItemView checks, and shows the first
     * picture's large URL. Title and digest both read the first content fragment.
     */
    public final View createImageItem(Post post) {
        View view = inflateItem(R.layout.moment_article_item_content_little_img);
        TextView titleView = view.findViewById(R.id.article_item_title);
        bindDisplay(post, titleView);
        titleView = view.findViewById(R.id.article_item_preface);
        bindDigest(post, titleView);
        String url = post.getPics().get(0).getLargeUrl();
        loadImage((ImageView) view.findViewById(R.id.article_item_img), url);
        return view;
    }

    public final View createTextItem(Post post) {
        View view = inflateItem(R.layout.moment_article_item_content_only_text);
        TextView textView = view.findViewById(R.id.article_item_title);
        bindDisplay(post, textView);
        textView = view.findViewById(R.id.article_item_preface);
        bindDigest(post, textView);
        return view;
    }

    /**
     * Inflating with no parent means the item root's XML layout params are not applied; bind
     * supplies MATCH_PARENT by WRAP_CONTENT when adding it.
     */
    @SuppressLint("InflateParams")
    public final View inflateItem(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * Any picture selects the image card; an empty list selects the text-only card.
     */
    public View createItemView(Post post) {
        if (!CollectionUtils2.isEmpty(post.getPics())) {
            return createImageItem(post);
        } else {
            return createTextItem(post);
        }
    }

    /**
     * Changes only the from flag and must be called before bind.
     */
    public void setHideFrom(boolean hide) {
        hideFrom = hide;
    }

    public void setStyle(boolean hideContent, int color, int lineSpacing, int textSize, int maxLines, boolean hideFrom) {
        this.hideContent = hideContent;
        textColor = color;
        this.lineSpacing = lineSpacing;
        this.textSize = textSize;
        this.maxLines = maxLines;
        this.hideFrom = hideFrom;
    }

    /**
     * Follows the same 0-means-default rule as PostContentCommonView, and a positive maxLines also
     * caps the lines; for example, maxLines 2 limits the digest to 2 lines.
     */
    public final void applyTextStyle(TextView tv) {
        if (textColor != 0) tv.setTextColor(textColor);
        if (lineSpacing > 0) tv.setLineSpacing(DensityUtils2.dp(lineSpacing), 1);
        if (textSize > 0) tv.setTextSize(textSize);
        if (maxLines > 0) tv.setMaxLines(maxLines);
    }

    /**
     * Crops to the view's bounds first and then rounds the corners with a 5dp radius, so the
     * corners are cut from the cropped image.
     */
    public final void loadImage(ImageView img, String url) {
        ImageLoader.with(img.getContext()).load(url).apply(new TypedRequestBuilder()
                .transform(new CenterCrop(), new RoundedCorners(PixelUtils.dp(5.0F))))
                .into(img);
    }

    public final void bindDigest(Post post, TextView view) {
        String digest = post.getContentFrags().get(0).getDigest();
        // TextUtils.isEmpty treats null as empty, so a missing digest hides the view just as an
        // empty one does.
        if (TextUtils.isEmpty(digest)) {
            view.setVisibility(View.GONE);
        } else {
            applyTextStyle(view);
            view.setVisibility(View.VISIBLE);
            view.setText(digest);
        }
    }

    /**
     * An empty display leaves the title blank but visible, with no icon. Otherwise the icon comes
     * before the display text, and the color is a fixed resource rather than textColor.
     */
    public final void bindDisplay(Post post, TextView titleView) {
        PostContentFrag contentFrag = post.getContentFrags().get(0);
        if (TextUtils.isEmpty(contentFrag.getDisplay())) {
            titleView.setText("");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            MomentIconSpans.appendShowTypeIcon(post.getShowType(), spannableStringBuilder);
            spannableStringBuilder.append(contentFrag.getDisplay());

            titleView.setText(spannableStringBuilder);
            titleView.setTextColor(getResources().getColor(R.color.text_black_light));
        }
    }
}
