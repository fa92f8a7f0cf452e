/*
 * Shows one page of marks as a vertical list, or an empty-state text when there are none.
 * bindMarks builds a fresh MarkAdapter on each call, and the adapter wraps every Mark in a
 * MarkItem that keeps per-row state. MarkItemHolder renders each row, loads its thumbnail through
 * the ImageLoader and turns clicks into MarkAction objects for the caller's listener. removeMark
 * and updateMark act only once bindMarks has created the adapter, and they find marks by id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoMarkListMarkItemViewBinding;
import com.vallenix.android.module.video.databinding.VideoMarkListPagerItemViewBinding;
import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 标记页viewholder
 * 每页列表
 */
public class MarkPageHolder extends BindingViewHolder<VideoMarkListPagerItemViewBinding> {
    /**
     * Replaced on each bindMarks call. It stays null until a non-empty bind, so until then
     * removeMark and updateMark do nothing.
     */
    public MarkAdapter adapter;
    public MarkPageHolder(@NonNull ViewGroup parent) {
        super(parent, VideoMarkListPagerItemViewBinding.class);
    }

    public void bindMarks(int roomType, ImageLoader imageLoader, List<Mark> marks, MarkActionListener<MarkAction> onClickListener) {
        // A null or empty list shows the empty-state text instead of the list, and no adapter is
        // created.
        if (CollectionUtils2.isEmpty(marks)) {
            binding.b.setText("暂无标记～");
            binding.b.setVisibility(View.VISIBLE);
            binding.c.setVisibility(View.GONE);
            return;
        }
        binding.b.setVisibility(View.GONE);
        binding.c.setVisibility(View.VISIBLE);

        // Decorations from an earlier bind are removed before the pair is added again, so offsets
        // do not stack up if one holder is bound more than once.
        binding.c.setLayoutManager(new LinearLayoutManager(binding.c.getContext()));
        while (binding.c.getItemDecorationCount() > 0) {
            binding.c.removeItemDecorationAt(0);
        }
        // Every row gets 25dp below it and the first row gets an extra 10dp above; with three rows
        // that is 10dp on top and 25dp under each row.
        binding.c.addItemDecoration(new RecyclerView.n() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.y state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = DensityUtils.dp(25);
                if (position == 0) {
                    outRect.top+= DensityUtils.dp(10);
                }
            }
        });
        binding.c.addItemDecoration(new MarkItemDecoration());
        // A new adapter drops any row state kept from the previous bind.
        adapter = new MarkAdapter();
        binding.c.setAdapter(adapter);
        adapter.setData(MarkUtils.isLive(roomType), imageLoader,marks, onClickListener);
    }

    public void removeMark(Mark mark) {
        if (adapter != null) {
            adapter.removeMark(mark);
            // Once the last mark is removed, the page switches to the same empty state that
            // bindMarks uses for an empty list.
            if(adapter.getItemCount() == 0){
                binding.b.setText("暂无标记～");
                binding.b.setVisibility(View.VISIBLE);
                binding.c.setVisibility(View.GONE);
            }
        }
    }

    public void updateMark(Mark mark) {
        if (adapter != null) {
            adapter.updateMark(mark);
        }
    }

    /**
     * Renders one mark row. clickListener is kept so the image click set later in showImage can
     * reach it, and disposable holds the running thumbnail load so a rebind can cancel it.
     */
    public static class MarkItemHolder extends BindingViewHolder<VideoMarkListMarkItemViewBinding> {
        public MarkActionListener<MarkAction> clickListener;
        public Disposable disposable;
        public MarkItemHolder(@NonNull ViewGroup parent) {
            super(parent, VideoMarkListMarkItemViewBinding.class);
        }

        public void bind(int position, boolean isLive, ImageLoader imageLoader,MarkAdapter.MarkItem markItem,
                              MarkActionListener<MarkAction> clickListener){
            this.clickListener = clickListener;
            Mark mark = markItem.getMark();
            binding.l.setText(DateUtils.format(mark.getRelativeTime()));
            loadImage(position,mark, imageLoader, mark.getPageNum());

            // The state comes from MarkItem, not from the view, so a recycled holder shows what
            // was saved for this item.
            binding.e.setVisibility(markItem.isVisible()? View.VISIBLE: View.GONE);
            // Toggles e and saves the new state to markItem. Only the showing direction is logged,
            // tagged "直播" for live rooms and "回放" otherwise.
            binding.f.setOnClickListener(view -> {
                if (binding.e.getVisibility() != View.VISIBLE) {
                    binding.e.setVisibility(View.VISIBLE);
                    markItem.setVisible(true);
                    ClickLogger.log(40011763,"type",isLive?"直播":"回放");

                } else {
                    binding.e.setVisibility(View.GONE);
                    markItem.setVisible(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Always hides e and clears the saved state.
            binding.c.setOnClickListener(view -> {
                binding.e.setVisibility(View.GONE);
                markItem.setVisible(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Sends a type 2 action with the current mark and the position captured at bind time.
            binding.d.setOnClickListener(view -> {
                if (clickListener != null) {
                    MarkAction markAction = new MarkAction();
                    markAction.setMark(markItem.getMark());
                    markAction.setType(2);
                    markAction.setPosition(position);
                    clickListener.accept(markAction);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // g and h appear only for mark type 3; a click on h sends a type 1 action.
            binding.g.setVisibility(mark.getMarkType() == 3?View.VISIBLE: View.GONE);
            binding.h.setVisibility(mark.getMarkType() == 3?View.VISIBLE: View.GONE);
            binding.h.setOnClickListener(view -> {
                if (clickListener != null) {
                    MarkAction markAction = new MarkAction();
                    markAction.setMark(markItem.getMark());
                    markAction.setType(1);
                    markAction.setPosition(position);
                    clickListener.accept(markAction);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Expansion changes are written back to markItem, and the text is set with the saved
            // state, so a rebind keeps the row expanded or collapsed.
            binding.j.setOnExpandStateChangedListener(markItem::setExpanded);
            binding.j.setText(mark.getMark(),markItem.isExpanded());
            // j is hidden unless the mark is type 3 and has non-empty text.
            binding.j.setVisibility(mark.getMarkType() != 3 || StringUtils2.isEmpty(mark.getMark()) ?
                    View.GONE:View.VISIBLE);
        }

        public void loadImage(int position, Mark mark, ImageLoader imageLoader, int pageNum) {
            // n stays hidden until showImage sets its type icon.
            binding.n.setVisibility(View.GONE);
            // Without a loader, the result of ImageUtils.f for the default list drawable is shown
            // at once and no load starts.
            if (imageLoader == null) {
                showImage(position, ImageUtils.f(R.drawable.video_mark_list_default),mark);
                return;
            }
            // Cancels the load from an earlier bind of this recycled holder, so its late result
            // cannot overwrite this row's image.
            if (disposable != null) {
                disposable.dispose();
            }
            imageLoader.loadBitmap(pageNum, false, new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored so that the next loadImage call can dispose it.
                    disposable = d;
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // A null bitmap falls back to the default list drawable.
                    if (bitmap == null) {
                        bitmap = ImageUtils.f(R.drawable.video_mark_list_default);
                    }
                    showImage(position, bitmap,mark);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    // Cleared after completion, so a later loadImage has nothing to dispose.
                    disposable = null;
                }
            });
        }

        public final void showImage(int position, Bitmap bitmap, Mark mark) {
            // A null or recycled bitmap leaves the previous image in place.
            if (bitmap != null && !bitmap.isRecycled()) {
                binding.i.setImageBitmap(bitmap);
            }
            // Types 1, 2 and 3 each set their own icon; any other type keeps whatever icon n
            // already had.
            switch (mark.getMarkType()) {
                case 1:
                    binding.n.setImageResource(R.drawable.video_mark_type_key);
                    break;
                case 2:
                    binding.n.setImageResource(R.drawable.video_mark_type_question);
                    break;
                case 3:
                    binding.n.setImageResource(R.drawable.video_mark_type_custom);
                    break;
            }
            binding.n.setVisibility(View.VISIBLE);
            // The image click is attached here, whenever showImage runs, and sends a type 0
            // action.
            binding.i.setOnClickListener(v -> {
                if (clickListener != null) {
                    MarkAction markAction = new MarkAction();
                    markAction.setMark(mark);
                    markAction.setType(0);
                    markAction.setPosition(position);
                    clickListener.accept(markAction);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * live, clickListener and imageLoader are shared by all rows and set by setData.
     */
    public static class MarkAdapter extends RecyclerView.Adapter<MarkItemHolder> {
        public List<MarkItem> items = new ArrayList<>();
        public boolean live;
        public MarkActionListener<MarkAction> clickListener;
        public ImageLoader imageLoader;

        @Override
        public void onBindViewHolder(@NonNull MarkItemHolder holder, int position) {
            holder.bind(position,live,imageLoader,items.get(position), clickListener);
        }

        @NonNull
        @Override
        public MarkItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MarkItemHolder(parent);
        }

        /**
         * Replaces all items; each mark gets a new MarkItem with expanded and visible false, then
         * the whole list rebinds.
         */
        public void setData(boolean live, ImageLoader imageLoader, List<Mark> marks, MarkActionListener<MarkAction> onClickListener) {
            this.live = live;
            this.clickListener = onClickListener;
            this.imageLoader = imageLoader;
            items.clear();
            for (Mark mark : marks) {
                items.add(new MarkItem(mark));
            }
            notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return CollectionUtils2.isEmpty(items) ? 0 : items.size();
        }

        /**
         * Removes only the first item whose mark id matches, counting the index for
         * notifyItemRemoved; no match changes nothing. Example: ids [7, 9, 12] with 9 removed
         * drops index 1.
         */
        public void removeMark(Mark mark) {
            int index = 0;
            Iterator<MarkItem> it = items.iterator();
            while(it.hasNext()) {
                MarkItem markItem = it.next();
                if (markItem.getMark().getId() == mark.getId()) {
                    it.remove();
                    notifyItemRemoved(index);
                    break;
                }
                index++;
            }
        }

        /**
         * Swaps in the new mark at the matching index but keeps that item's expanded and visible
         * state, then rebinds only that row.
         */
        public void updateMark(Mark mark) {
            for (int i = 0; i < items.size(); i++) {
                MarkItem markItem = items.get(i);
                if (markItem.getMark().getId() == mark.getId()) {
                    markItem.setMark(mark);
                    notifyItemChanged(i);
                    break;
                }
            }
        }

        /**
         * Per-row state that outlives view recycling: the mark, whether its text is expanded, and
         * whether e is shown.
         */
        public static class MarkItem {
            public Mark mark;
            public boolean expanded;
            public boolean visible;

            public MarkItem(Mark mark) {
                this.mark = mark;
            }

            public Mark getMark() {
                return mark;
            }

            public boolean isVisible() {
                return visible;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            public void setMark(Mark mark) {
                this.mark = mark;
            }
        }
    }
}
