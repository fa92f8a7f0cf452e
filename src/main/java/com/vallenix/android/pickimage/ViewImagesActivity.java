/*
 * Full-screen image pager opened through the router with images, initIndex and action as request
 * parameters. A ViewPager2 shows each image through Glide, and every page change refreshes the
 * n/total counter. When action is "delete", the delete view removes the current image. finish sets
 * RESULT_OK with the list that remains, including when the last image has been deleted.
 */
package com.vallenix.android.pickimage;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;

/**
 * Shows the given images one at a time from initIndex. With action "delete", 删除 removes the shown
 * one; on leaving, the images left go back to the caller as an Image list extra under Image's
 * class name (what the pick grid, the note editor and the post editors read).
 */
@Route("/moment/images/view")
public class ViewImagesActivity extends BaseActivity {
    @RequestParam
    public ArrayList<Image> images;
    @RequestParam
    public int initIndex;
    @RequestParam
    public String action;

    private ViewPager2 pager;
    private TextView indexView;

    @Override
    public int getLayoutId() {
        return R.layout.pickimage_view_images_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing images parameter becomes an empty list, so the adapter, the counter and finish
        // never meet null.
        if (images == null) {
            images = new ArrayList<>();
        }
        indexView = findViewById(R.id.view_images_index);
        pager = findViewById(R.id.view_images_pager);
        pager.setAdapter(new ImagePageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
            }
        });
        // Jumps to initIndex without animation, before the counter is first filled below.
        pager.setCurrentItem(initIndex, false);
        TextView delete = findViewById(R.id.view_images_delete);
        if ("delete".equals(action)) {
            delete.setVisibility(TextView.VISIBLE);
            delete.setOnClickListener(view -> deleteCurrent());
        }
        // Fills the counter for the start page; e.g. three images with initIndex 1 show 2/3, and
        // an empty list shows nothing.
        updateIndex();
    }

    private void updateIndex() {
        indexView.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }

    private void deleteCurrent() {
        int position = pager.getCurrentItem();
        // The list is changed first and the adapter is then told of that single removal, which
        // keeps getItemCount in step with the pager.
        images.remove(position);
        pager.getAdapter().notifyItemRemoved(position);
        // Deleting the last image closes the screen, which still returns the now empty list.
        if (images.isEmpty()) {
            finish();
            return;
        }
        updateIndex();
    }

    @Override
    public void finish() {
        // On each call the caller gets RESULT_OK with the remaining images under Image's class
        // name, even when nothing was deleted.
        setResult(RESULT_OK, new Intent().putExtra(Image.class.getName(), images));
        super.finish();
    }

    private class ImagePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Pages bind from the live list by position, so after a removal the views read the
            // shifted paths.
            Glide.with(holder.itemView).load(images.get(position).getPath()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
