/*
 * Builds an article card's body afresh on each bind: the old child is removed, and a new layout is
 * inflated and added. Card type 3 gets the big-image layout with at most its first picture. Other
 * types pick text-only, one small picture, or a row of three, by the number of image URLs. Both
 * paths share bindText for the title and preface, and loadImage for pictures.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.databinding.MomentArticleItemContentBigImgBinding;
import com.vallenix.android.moment.databinding.MomentArticleItemContentLittleImgBinding;
import com.vallenix.android.moment.databinding.MomentArticleItemContentOnlyTextBinding;
import com.vallenix.android.moment.databinding.MomentArticleItemContentThreeImgBinding;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.StringUtils2;

/**
 * The body of an article card: title and preface, with the article's pictures laid out by how
 * many it has (none, one small one beside the text, or a row of three); card type 3 shows its
 * first picture large.
 */
public class ArticleContentView extends LinearLayout {

    public ArticleContentView(Context context) {
        this(context, null);
    }

    public ArticleContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void bind(Article article) {
        // Keeps exactly one body child, so a recycled view never stacks an older article's layout.
        removeAllViews();
        addView(createContentView(article));
    }

    public View createContentView(Article article) {
        // Card type 3 takes precedence over the image count.
        return article.getCardType() == 3 ? createCardType3ContentView(article) : createDefaultContentView(article);
    }

    public View createDefaultContentView(Article article) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<String> images = article.getImgURLs();
        // A null list counts as no pictures.
        int count = images == null ? 0 : images.size();
        if (count == 0) {
            // Inflated against this for layout params only; bind adds the returned root.
            MomentArticleItemContentOnlyTextBinding binding = MomentArticleItemContentOnlyTextBinding.inflate(inflater, this, false);
            bindText(article, binding.articleItemTitle, binding.articleItemPreface);
            return binding.getRoot();
        }
        // One or two pictures show only the first, as a small image.
        if (count < 3) {
            MomentArticleItemContentLittleImgBinding binding = MomentArticleItemContentLittleImgBinding.inflate(inflater, this, false);
            bindText(article, binding.articleItemTitle, binding.articleItemPreface);
            loadImage(binding.articleItemImg, images.get(0));
            return binding.getRoot();
        }
        MomentArticleItemContentThreeImgBinding binding = MomentArticleItemContentThreeImgBinding.inflate(inflater, this, false);
        bindText(article, binding.articleItemTitle, binding.articleItemPreface);
        // Clears whatever the layout holds, so the row has exactly the three views added below.
        binding.articleImgContainer.removeAllViews();
        // Five URLs still give three pictures, URLs 0 to 2; the rest are not shown.
        for (int i = 0; i < 3; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row into equal thirds; the height is fixed at 72
            // dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(72), 1f);
            // Only the second and third pictures get a 4 dp gap before them, so the row has no
            // leading margin.
            if (i > 0) {
                params.leftMargin = DensityUtils.dp2px(4);
            }
            binding.articleImgContainer.addView(image, params);
            loadImage(image, images.get(i));
        }
        return binding.getRoot();
    }

    public View createCardType3ContentView(Article article) {
        MomentArticleItemContentBigImgBinding binding = MomentArticleItemContentBigImgBinding.inflate(LayoutInflater.from(getContext()), this, false);
        bindText(article, binding.articleItemTitle, binding.articleItemPreface);
        List<String> images = article.getImgURLs();
        // With no pictures the big image is hidden, and the card shows text only.
        if (images == null || images.isEmpty()) {
            binding.articleItemImg.setVisibility(View.GONE);
        } else {
            binding.articleItemImg.setVisibility(View.VISIBLE);
            loadImage(binding.articleItemImg, images.get(0));
        }
        return binding.getRoot();
    }

    public static void bindText(Article article, TextView title, TextView preface) {
        title.setText(article.getTitle());
        // An empty preface hides its view instead of leaving a blank line.
        if (StringUtils2.isEmpty(article.getPreface())) {
            preface.setVisibility(View.GONE);
        } else {
            preface.setVisibility(View.VISIBLE);
            preface.setText(article.getPreface());
        }
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.with(view).load(url).into(view);
    }
}
