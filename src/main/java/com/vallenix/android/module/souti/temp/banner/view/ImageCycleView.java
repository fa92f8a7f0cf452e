/*
 * Shows the banner images in a ViewPager whose adapter builds one ImageView per url and leaves
 * loading each image to the listener, which also hears clicks and page changes. A handler on the
 * main looper runs cycleTask, which turns the page and reposts itself every CYCLE_DELAY ms while
 * cycling is true. startImageCycle and stopImageCycle switch that loop, and leaving the window
 * stops it.
 */
package com.vallenix.android.module.souti.temp.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner strip: one image per url, paged by swiping and, while the cycle runs, moving on to the next
 * image every few seconds (after the last it goes back to the first).
 */
public class ImageCycleView extends FrameLayout {

    /**
     * The view loads no images itself: displayImage fills each page as it is built, and
     * onImageShown fires on page selection and once for index 0 after new urls are set.
     */
    public interface ImageCycleViewListener {
        void onImageShown(int index);

        void onImageClick(int index, View imageView);

        void displayImage(String imageURL, ImageView imageView);
    }

    public static final long CYCLE_DELAY = 3000L;

    public final ViewPager pager;
    public final List<String> imageUrls = new ArrayList<>();
    public ImageCycleViewListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by stopImageCycle; cycleTask reads it before moving on, so the loop ends even if a
     * run is already under way.
     */
    public boolean cycling;

    public final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // With one image or none the task returns without reposting, so the cycle stays
            // stopped until startImageCycle is called again.
            if (!cycling || imageUrls.size() <= 1) {
                return;
            }
            // With 3 images and page 2 shown, (2 + 1) % 3 gives 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % imageUrls.size(), true);
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onImageShown(position);
                }
            }
        });
    }

    public void setImageResources(List<String> urls, ImageCycleViewListener listener) {
        this.listener = listener;
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        // A fresh adapter makes the pager rebuild its pages from the new list.
        pager.setAdapter(new ImagePagerAdapter());
        if (!imageUrls.isEmpty()) {
            // Called without a null check, so a non-empty list needs a non-null listener.
            listener.onImageShown(0);
        }
    }

    public void startImageCycle() {
        // Stopping first removes any queued run, so repeated starts never leave two loops posting.
        stopImageCycle();
        cycling = true;
        handler.postDelayed(cycleTask, CYCLE_DELAY);
    }

    public void stopImageCycle() {
        cycling = false;
        handler.removeCallbacks(cycleTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page keeps the position it was built for, so a click reports that page's index.
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(position, v);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.displayImage(imageUrls.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView returned by instantiateItem, which isViewFromObject
            // matches by identity.
            container.removeView((View) object);
        }
    }
}
