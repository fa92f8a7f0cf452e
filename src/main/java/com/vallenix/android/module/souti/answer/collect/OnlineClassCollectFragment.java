/*
 * Shows the collected online lessons as a paged list. createView inflates the layout through the
 * PageController and keeps a ViewHelper on it. onActivityCreated builds the view model and adapter
 * and binds them, plus the view events, to the controller. Because the fragment lifecycle runs
 * that before onResume, viewModel is set when onResume calls loadNext. Each resume asks the
 * lesson-collection endpoint for the next page, keyed by the last lesson id seen. Rows show name,
 * college and cover, and tapping one opens that lesson.
 */
package com.vallenix.android.module.souti.answer.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.AppServiceProvider;
import unnamed.BaseItemAdapter;
import unnamed.MarkRenderer;
import unnamed.PageController;
import unnamed.RouteNavigator;
import unnamed.StringUtils;
import unnamed.ViewEventSource;
import unnamed.ViewHelper;

public class OnlineClassCollectFragment extends FbFragment {

    /**
     * Used first to inflate the layout, then to bind the view model, adapter and view events
     * together.
     */
    public final PageController<OnlineLesson, Integer, OnlineLessonAdapter.OnlineLessonViewHolder> adapter = new PageController<>();
    public ViewHelper viewHelper;
    public OnlineLessonViewModel2 viewModel;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = adapter.inflate(inflater, container, R.layout.souti_answer_collect_fragment);
        viewHelper = new ViewHelper(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new OnlineLessonViewModel2(this);
        // The adapter's PageLoader is a method reference to the view model's setLoadEnabled.
        OnlineLessonAdapter onlineClassAdapter = new OnlineLessonAdapter(viewModel::setLoadEnabled);
        adapter.bindPage(this, viewModel, onlineClassAdapter, false);
        adapter.bindEvents(ViewEventSource.of(viewHelper));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from an opened lesson, so a page request goes
        // out each time.
        viewModel.loadNext();
    }

    public static class OnlineLessonViewModel2 extends BaseCollectViewModel<OnlineLesson> {

        public OnlineLessonViewModel2(MarkRenderer owner) {
            // Pages hold 10 items.
            super(owner, 10);
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<OnlineLesson> list) {
            // For example, a page whose last lesson has id 57 yields key 57 for the next request.
            // An empty page yields 0, the same value as the initial key.
            return StringUtils.isEmpty(list) ? 0 : list.get(list.size() - 1).getId();
        }

        @Override
        public ApiObservable<BaseRsp<List<OnlineLesson>>> fetchPage(Integer key) {
            return AppServiceProvider.getAppService().getCollectOnlineLessons(key);
        }
    }

    public static class OnlineLessonAdapter extends BaseItemAdapter<OnlineLesson, OnlineLessonAdapter.OnlineLessonViewHolder> {

        public OnlineLessonAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @NonNull
        @Override
        public OnlineLessonViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OnlineLessonViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull OnlineLessonViewHolder holder, int position) {
            // For example, when getItemCount() is 11, only the row at position 9 hides its
            // divider.
            boolean hideDivider = position == getItemCount() - 2;
            holder.bindItem(getItem(position), hideDivider);
        }

        public static class OnlineLessonViewHolder extends RecyclerView.ViewHolder {

            public OnlineLessonViewHolder(@NonNull ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_answer_list_online_lesson_item, parent, false));
            }

            public void bindItem(OnlineLesson item, boolean hideDivider) {
                ViewHelper viewHelper = new ViewHelper(itemView);

                viewHelper.setText(R.id.title, item.getName());
                viewHelper.setText(R.id.sub_title, item.getCollege());
                viewHelper.loadImage(R.id.cover, item.getCover());
                viewHelper.setVisible(R.id.divider, !hideDivider);
                viewHelper.setOnClickListener(R.id.root, v -> {
                    // Navigation passes the lesson id plus a fixed label naming this collection
                    // page as the source.
                    RouteNavigator.openOnlineLesson(itemView.getContext(), item.getId(), "网课收藏页");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }
}
