/*
 * Builds the emoticon input panel: a ViewPager2 and a row of group icons that stay in step. Page 0
 * holds the built-in face icons, and each later page holds one emoticon group fetched
 * asynchronously. bind fills both the pager adapter and the icon row from the same group list, so
 * icon index i and page i always show the same content. A tap on a built-in face sends its index
 * and bitmap to the bitmap callback, and a tap on a group emoticon goes to the listener's
 * onEmoticonClick.
 */
package com.vallenix.android.im.chat.input.emoticon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.im.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BiConsumerLauncher;
import unnamed.Callback3;
import unnamed.DensityUtils2;
import unnamed.EmoticonHelper;
import unnamed.EmoticonListener;
import unnamed.EventLogger;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.ScreenUtils;
import unnamed.ViewFragments;

public class EmoticonRender {
    public final EmoticonListener listener;
    public final ViewPager2 pager;
    public final LinearLayout groupList;

    /**
     * Both views are looked up by id inside container, so container must hold the pager and the
     * group list.
     */
    public EmoticonRender(EmoticonListener listener, View container) {
        this.listener = listener;
        this.pager = container.findViewById(R.id.emoticon_pager);
        this.groupList = container.findViewById(R.id.emoticon_group_list);
    }

    /**
     * Square icon for the group row, 40dp per side converted to pixels.
     */
    public final ImageView createGroupIcon() {
        ImageView imageView = new ImageView(groupList.getContext());
        int size = DensityUtils2.dpToPx(40f);
        ViewGroup.LayoutParams mainLp = new ViewGroup.LayoutParams(size, size);
        imageView.setLayoutParams(mainLp);
        return imageView;
    }

    public void bind(BiConsumerLauncher<Integer, Bitmap> bitmapCallback) {
        List<EmoticonResult.EmoticonGroup> groups = EmoticonHelper.getInstance().getFaceGroups();
        EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(groups, bitmapCallback, listener::onEmoticonClick);
        pager.setAdapter(adapter);

        // build groups
        groupList.removeAllViews();
        // The first icon stands for the built-in faces page at position 0, so group k's icon lands
        // at index k+1, matching adapter page k+1.
        ImageView star = createGroupIcon();
        star.setImageResource(R.drawable.im_input_emoticon);
        groupList.addView(star);
        for (EmoticonResult.EmoticonGroup group : groups) {
            ImageView imageView = createGroupIcon();
            EmoticonHelper.loadImage(imageView, group.getResourceKey(), group.getUrl());
            groupList.addView(imageView);
        }
        // handle group click
        for (int i = 0; i < groupList.getChildCount(); i++) {
            // Fixed copy of the loop index so each click lambda captures its own position.
            int finalI = i;
            groupList.getChildAt(i).setOnClickListener(v -> {
                highlightGroup(finalI);
                // The highlight is set immediately; onPageSelected applies the same highlight
                // again once the page changes.
                pager.setCurrentItem(finalI, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 logs the built-in face event; every group page logs the meme event.
                EventLogger.logEvent(position == 0 ? "face.normal" : "face.meme");
                super.onPageSelected(position);
                highlightGroup(position);
            }
        });
        // Highlights the built-in faces icon to match the pager's initial page.
        this.highlightGroup(0);
    }

    /**
     * The selected icon gets a light gray background and every other icon white; a position
     * outside the row leaves them all white.
     */
    public final void highlightGroup(int position) {
        for (int i = 0; i < groupList.getChildCount(); i++) {
            groupList.getChildAt(i).setBackgroundColor(position == i ? 0xffEFF1F4 : Color.WHITE);
        }
    }

    /**
     * Page 0 shows the built-in faces and page p > 0 shows groups[p - 1]; each page is a
     * ScrollView whose flow layout is rebuilt on every bind.
     */
    public static class EmoticonPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<EmoticonResult.EmoticonGroup> groups;
        public final BiConsumerLauncher<Integer, Bitmap> bitmapCallback;
        public final Callback3<Emoticon> emoticonCallback;
        /**
         * Item sides in pixels, computed once when the class loads: 34dp for built-in faces, 55dp
         * for group emoticons.
         */
        public final static int FIRST_ITEM_SIZE = DensityUtils2.dpToPx(34f);
        public static final int ITEM_SIZE = DensityUtils2.dpToPx(55f);

        public EmoticonPagerAdapter(List<EmoticonResult.EmoticonGroup> groups,
                                    BiConsumerLauncher<Integer, Bitmap> bitmapCallback,
                                    Callback3<Emoticon> emoticonCallback) {
            this.groups = groups;
            this.bitmapCallback = bitmapCallback;
            this.emoticonCallback = emoticonCallback;
        }

        public final void addFaceIcons(FbFlowLayout flow) {
            // built-in face icons
            for (int i = 0; i < 21; i++) {
                ImageView iconView = new ImageView(flow.getContext());
                Bitmap bitmap = EmoticonHelper.loadFaceBitmap(flow.getContext(), i);
                iconView.setImageBitmap(bitmap);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(FIRST_ITEM_SIZE, FIRST_ITEM_SIZE);
                iconView.setLayoutParams(lp);
                int index = i;
                iconView.setOnClickListener(v -> {
                    bitmapCallback.accept(index, bitmap);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                flow.addView(iconView);
            }
        }

        public final ImageView buildEmoticonView(FbFlowLayout flow, Emoticon emoticon) {
            ImageView iconView = new ImageView(flow.getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ITEM_SIZE, ITEM_SIZE);
            iconView.setLayoutParams(lp);
            iconView.setBackgroundColor(0xffD2D7DD);
            EmoticonHelper.loadImage(iconView, emoticon.getCacheKey(), emoticon.getUrl());
            return iconView;
        }

        /**
         * Fetches the group's emoticons on a new thread and fills flow on the main thread, with
         * the observer tied to the lifecycle owner found from flow. On error nothing is added, so
         * the page stays empty.
         */
        public final void loadGroupEmoticons(FbFlowLayout flow, long groupId) {
            LifecycleOwner lifecycleOwner = ViewFragments.findLifecycleOwner(flow);
            EmoticonHelper.getInstance().getFaceEmoticons(groupId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverNew<List<Emoticon>>(lifecycleOwner) {
                        @Override
                        public void processError(Throwable e) {
                        }

                        @Override
                        public void onData(List<Emoticon> data) {
                            // Clearing before adding means a result replaces whatever flow already
                            // shows.
                            flow.removeAllViews();
                            for (Emoticon emoticon : data) {
                                ImageView imageView = buildEmoticonView(flow, emoticon);
                                imageView.setOnClickListener(v -> {
                                    EventLogger.logEvent("face.meme");
                                    emoticonCallback.accept(emoticon);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                flow.addView(imageView);
                            }
                        }
                    });
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int padding = DensityUtils2.dpToPx(15);
            // Holders reuse their ScrollView, so its old child is removed before the new flow is
            // built.
            ScrollView parent = (ScrollView) holder.itemView;
            parent.removeAllViews();
            FbFlowLayout flow = new FbFlowLayout(parent.getContext());
            flow.setItemSpacing(padding);
            flow.setLineSpacing(padding);
            flow.removeAllViews();
            int size = position == 0 ? FIRST_ITEM_SIZE : ITEM_SIZE;
            // Counts the columns that fit in the screen width minus 10dp, adding one spacing
            // because n items need only n - 1 gaps; at 3x density with width 1080, (1080 - 30 +
            // 45) / (165 + 45) = 5.
            int column = (ScreenUtils.getRealScreenWidth() - DensityUtils2.dpToPx(10) + padding) / (size + padding);
            // Splits the leftover width evenly into side margins to center the grid: (1080 - 5 *
            // 165 - 4 * 45) / 2 = 37.
            int horizontalPadding = (ScreenUtils.getRealScreenWidth() - column * size - (column - 1) * padding) / 2;
            RecyclerView.LayoutParams flowContainerLp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            flowContainerLp.bottomMargin = padding;
            flowContainerLp.topMargin = padding;
            flowContainerLp.leftMargin = flowContainerLp.rightMargin = horizontalPadding;
            holder.itemView.setLayoutParams(flowContainerLp);

            if (position != 0) {
                // emoticon
                loadGroupEmoticons(flow, groups.get(position - 1).getFaceGroupId());
            } else { // built-in faces
                addFaceIcons(flow);
            }
            parent.addView(flow);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A bare ScrollView; its content is created in onBindViewHolder.
            return new RecyclerView.ViewHolder(new ScrollView(parent.getContext())) {
            };
        }

        @Override
        public int getItemCount() {
            // One extra page for the built-in faces; when groups is null, only that page exists.
            return groups != null ? 1 + groups.size() : 1;
        }
    }
}
