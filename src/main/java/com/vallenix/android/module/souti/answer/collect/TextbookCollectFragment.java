/*
 * Shows the collected textbooks as a paged list, built the same way as the online-lesson tab.
 * createView inflates through the PageController and keeps a ViewHelper, and onActivityCreated
 * creates and binds the view model and adapter. The list requests the next page on each resume and
 * whenever an activity result comes back. Page keys start at 0 and then follow the last textbook
 * id seen. Rows show name, author, publisher with edition, and cover, and tapping one opens that
 * textbook.
 */
package com.vallenix.android.module.souti.answer.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.ApiObservable;
import unnamed.AppServiceProvider;
import unnamed.BaseItemAdapter;
import unnamed.MarkRenderer;
import unnamed.PageController;
import unnamed.RouteNavigator;
import unnamed.StringUtils;
import unnamed.ViewEventSource;
import unnamed.ViewHelper;

public class TextbookCollectFragment extends FbFragment {

    /**
     * Used first to inflate the layout, then to bind the view model, adapter and view events
     * together.
     */
    public final PageController<Textbook, Integer, TextbookAdapter.TextbookViewHolder> adapter = new PageController<>();
    public ViewHelper viewHelper;
    public TextbookViewModel2 viewModel;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = adapter.inflate(inflater, container, R.layout.souti_answer_collect_fragment);
        viewHelper = new ViewHelper(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new TextbookViewModel2(this);
        // The adapter's PageLoader is a method reference to the view model's setLoadEnabled.
        TextbookAdapter textbookAdapter = new TextbookAdapter(viewModel::setLoadEnabled);
        adapter.bindPage(this, viewModel, textbookAdapter, false);
        adapter.bindEvents(ViewEventSource.of(viewHelper));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever the requestCode or resultCode.
        viewModel.loadNext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is set in onActivityCreated, which the fragment lifecycle runs before
        // onResume.
        viewModel.loadNext();
    }

    public static class TextbookViewModel2 extends BaseCollectViewModel<Textbook> {

        public TextbookViewModel2(MarkRenderer owner) {
            super(owner, 10);
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<Textbook> list) {
            // For example, a page whose last textbook has id 120 yields key 120 next. An empty
            // page yields 0, the same as the initial key.
            return StringUtils.isEmpty(list) ? 0 : list.get(list.size() - 1).getId();
        }

        @Override
        public ApiObservable<BaseRsp<List<Textbook>>> fetchPage(Integer key) {
            return AppServiceProvider.getAppService().getCollectTextbooks(key);
        }
    }

    public static class TextbookAdapter extends BaseItemAdapter<Textbook, TextbookAdapter.TextbookViewHolder> {

        public TextbookAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @NonNull
        @Override
        public TextbookViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TextbookViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull TextbookViewHolder holder, int position) {
            // For example, when getItemCount() is 11, only the row at position 9 hides its
            // divider.
            boolean hideDivider = position == getItemCount() - 2;
            holder.bindItem(getItem(position), hideDivider);
        }

        public static class TextbookViewHolder extends RecyclerView.ViewHolder {

            public TextbookViewHolder(@NonNull ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_answer_list_textbook_item, parent, false));
            }

            public void bindItem(Textbook item, boolean hideDivider) {
                // For example, edition "2nd" becomes "(2nd)" and is appended directly after the
                // publisher, so publisher "P" shows as "P(2nd)". An empty edition adds nothing.
                String edition = StringUtils.isEmpty(item.getEdition()) ? "" : String.format(Locale.getDefault(), "(%s)", item.getEdition());

                ViewHelper viewHelper = new ViewHelper(itemView);
                viewHelper.setText(R.id.title, item.getName());
                viewHelper.setText(R.id.author, item.getAuthor());
                viewHelper.setText(R.id.sub_title, item.getPublisher() + edition);
                viewHelper.loadImage(R.id.cover, item.getCover());
                // The cover mask shows only when the cover string is non-empty. getCover must not
                // return null here, because isEmpty is called on its result.
                viewHelper.setVisible(R.id.cover_mask, !item.getCover().isEmpty());
                viewHelper.setVisible(R.id.divider, !hideDivider);
                viewHelper.setOnClickListener(R.id.root, v -> {
                    // Navigation passes the textbook id plus a fixed label naming this collection
                    // page as the source.
                    RouteNavigator.openTextbook(itemView.getContext(), item.getId(), "教材收藏页");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }
}
