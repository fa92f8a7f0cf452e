/*
 * Builds and drives a player screen's mark list panel. A MarkViewModel, made through
 * ViewModelProviderFactory from the course and the episode's ids, holds the marks and the note as
 * live data. Its observers copy the marks into the shared `marks` list and refresh one adapter,
 * which draws a text row per mark and then a note card. That adapter sits in the only page of the
 * panel's view pager, under a single tab. The constructor leaves the panel hidden; show() loads
 * whatever has not been loaded yet and makes it visible. Tapping a row hides the panel and then
 * seeks.
 */
package com.vallenix.android.module.video.play.page.common.mark;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.DateUtils;
import unnamed.Displayable;
import unnamed.IntentUtils;
import unnamed.NoteViewHolder;
import unnamed.SizeProvider;
import unnamed.ViewModelProviderFactory;

/**
 * The mark list of a player screen: the user's marks in the episode, by their time in the video,
 * in the screen's mark list view. A tap on a mark hands its time (ms) to the seek callback and
 * closes the list; a tap beside the list closes it. Below the marks, the episode's note card
 * (NoteViewHolder): its title and download, or that the episode has no note.
 */
public class MarkListComponent implements Displayable {

    /**
     * Indexed by markType. The lookup in onBindViewHolder accepts only types from 1 up to length -
     * 1, so entry 0 is never read and any other type gets no label.
     */
    public static final String[] TYPE_NAMES = {"", "重点", "疑问", "笔记"};

    public final BaseActivity activity;
    public final SizeProvider sizeProvider;
    public final String keCourse;
    public final Episode episode;
    public final MarkListView markListView;
    /** The live and replay screens' page source for the marks' slides; null on the mp4 screen. */
    @Nullable
    public final Object pageSource;
    public final InputComponent inputComponent;
    @Nullable
    public final Callback<Long> seekCallback;
    /** The live and replay screens' note taking from a mark; null on the mp4 screen. */
    @Nullable
    public final Callback<?> noteCallback;
    public final MarkViewModel markViewModel;
    /**
     * The adapter's data: positions 0 to size - 1 are marks. The marks observer replaces the whole
     * content each time the live data changes.
     */
    public final List<Mark> marks = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public MarkListComponent(BaseActivity activity, SizeProvider sizeProvider, String keCourse, Episode episode,
                             MarkListView markListView, @Nullable Object pageSource, InputComponent inputComponent,
                             @Nullable Callback<Long> seekCallback, @Nullable Callback<?> noteCallback) {
        this.activity = activity;
        this.sizeProvider = sizeProvider;
        this.keCourse = keCourse;
        this.episode = episode;
        this.markListView = markListView;
        this.pageSource = pageSource;
        this.inputComponent = inputComponent;
        this.seekCallback = seekCallback;
        this.noteCallback = noteCallback;
        // The factory hands the view model the course and the episode's id, bizId and bizType; its
        // live data feeds the two observers set up at the end of the constructor.
        markViewModel = new ViewModelProviderFactory(activity,
                new MarkViewModel.Factory(keCourse, episode.getId(), episode.getBizId(), episode.getBizType()))
                .get(MarkViewModel.class);

        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View type 1 is the note card, which getItemViewType gives only to the position
                // after the last mark.
                if (viewType == 1) {
                    return new NoteViewHolder(parent);
                }
                TextView row = new TextView(parent.getContext());
                // setPadding takes pixels, so these values do not scale with screen density.
                row.setPadding(32, 24, 32, 24);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The note card is bound with the note's current value, which can still be null,
                // and a tap on its file opens the event's file path in a browser.
                if (holder instanceof NoteViewHolder) {
                    ((NoteViewHolder) holder).bind(position, sizeProvider.getWidth(), keCourse, episode,
                            markViewModel.getNote().getValue(), event -> IntentUtils.openInBrowser(activity, event.getFilePath()));
                    return;
                }
                Mark mark = marks.get(position);
                // For example, markType 2 reads TYPE_NAMES[2], while markType 0 or 4 falls outside
                // 1..3 and leaves the label empty.
                String type = mark.getMarkType() > 0 && mark.getMarkType() < TYPE_NAMES.length ? TYPE_NAMES[mark.getMarkType()] : "";
                // A null mark text adds nothing; otherwise a space separates the text from the
                // type label.
                String text = mark.getMark() == null ? "" : " " + mark.getMark();
                ((TextView) holder.itemView).setText(DateUtils.formatTime(mark.getRelativeTime()) + " " + type + text);
                // The listener is set again on every bind because rows are recycled; the lambda
                // keeps the mark of this bind's position.
                holder.itemView.setOnClickListener(v -> {
                    hide();
                    if (seekCallback != null) {
                        seekCallback.accept(mark.getRelativeTime());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public int getItemViewType(int position) {
                // With 3 marks, positions 0 to 2 are mark rows (type 0) and position 3 is the note
                // card (type 1).
                return position < marks.size() ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                // the marks, then the note card
                return marks.size() + 1;
            }
        };
        // One page: every mark of the episode.
        markListView.binding.tabLayout.addTab(markListView.binding.tabLayout.newTab().setText("全部"));
        markListView.binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A single page whose RecyclerView uses the shared adapter. onBindViewHolder has nothing
        // to do because the inner list follows that adapter's own notifications.
        markListView.binding.viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView list = new RecyclerView(parent.getContext());
                list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                list.setAdapter(adapter);
                return new RecyclerView.ViewHolder(list) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        markListView.binding.backgroundContainer.setOnClickListener(v -> {
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A null list empties the rows, but the note card stays, since getItemCount is
        // marks.size() + 1.
        markViewModel.getMarks().observe(activity, list -> {
            marks.clear();
            if (list != null) {
                marks.addAll(list);
            }
            adapter.notifyDataSetChanged();
        });
        // The whole list is refreshed, so the note card is bound again with the new note value.
        markViewModel.getNote().observe(activity, note -> adapter.notifyDataSetChanged());
        // The panel starts hidden until show() is called.
        hide();
    }

    public void show() {
        // Each load runs only while its value is null. Once the marks are in, later show() calls
        // reuse them, while a note that stays null is asked for again on every show().
        if (markViewModel.getMarks().getValue() == null) {
            markViewModel.loadMarks();
        }
        if (markViewModel.getNote().getValue() == null) {
            markViewModel.loadNote();
        }
        markListView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE takes the panel out of layout as well as out of sight.
        markListView.setVisibility(View.GONE);
    }
}
