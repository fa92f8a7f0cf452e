/*
 * Full-screen dialog that pages through images. Its Builder copies the images, current index and
 * action into a new fragment and shows it under TAG. It reuses the activity's pager layout: each
 * page loads a path with Glide, and a tap on any page dismisses the dialog. With action "save",
 * the layout's delete view becomes a save button, and a toast reports the result.
 */
package com.vallenix.android.pickimage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.ImageSaver;

/**
 * Shows images full screen over the current screen, one at a time from the current index; with
 * the "save" action, 保存 keeps the shown one in the pictures folder. A tap on an image closes it.
 */
public class ViewImagesFragment extends DialogFragment {
    public static final String TAG = "ViewImagesFragment";

    /**
     * Starts empty so the counter and adapter work even when no list is set; Builder.show also
     * replaces a null list with an empty one.
     */
    public ArrayList<Image> images = new ArrayList<>();
    public int currentIndex;
    public String action;

    public ViewPager2 pager;
    public TextView indexView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title, full-screen black theme makes the dialog cover the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pickimage_view_images_activity, container, false);
        indexView = view.findViewById(R.id.view_images_index);
        pager = view.findViewById(R.id.view_images_pager);
        pager.setAdapter(new ImagePageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
            }
        });
        // Jumps to the start page without animation, before the counter is first filled below.
        pager.setCurrentItem(currentIndex, false);
        TextView actionView = view.findViewById(R.id.view_images_delete);
        if ("save".equals(action)) {
            // The layout's delete view is reused as the save button, with its text replaced.
            actionView.setText("保存");
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(v -> saveCurrent());
        }
        updateIndex();
        return view;
    }

    public final void updateIndex() {
        // Shows the position as a one-based n/total, e.g. the second of five reads 2/5; the
        // counter is blank for an empty list.
        indexView.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }

    public final void saveCurrent() {
        // Does nothing when there are no images or once the fragment has no context.
        if (images.isEmpty() || getContext() == null) {
            return;
        }
        // The toast reports success when the callback's file is non-null and failure otherwise.
        ImageSaver.save(getContext(), images.get(pager.getCurrentItem()).getPath(),
                file -> ToastUtils.showShort(file != null ? "已保存到相册" : "保存失败"));
    }

    public class ImagePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Any tap on an image closes the viewer; allowing state loss lets this run even after
            // the host has saved its state.
            imageView.setOnClickListener(v -> dismissAllowingStateLoss());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(images.get(position).getPath()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Collects the settings before a fragment exists; the defaults are an empty list, index 0 and
     * no action.
     */
    public static class Builder {
        public final FragmentManager fragmentManager;
        public ArrayList<Image> images = new ArrayList<>();
        public int currentIndex;
        public String action;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setImages(ArrayList<Image> images) {
            this.images = images;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public ViewImagesFragment show() {
            ViewImagesFragment fragment = new ViewImagesFragment();
            // A null list from setImages becomes an empty list here, so the viewer never holds
            // null.
            fragment.images = images == null ? new ArrayList<>() : images;
            fragment.currentIndex = currentIndex;
            fragment.action = action;
            fragment.show(fragmentManager, TAG);
            return fragment;
        }
    }
}
