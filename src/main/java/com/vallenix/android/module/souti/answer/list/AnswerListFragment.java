/*
 * Shows a paged list of one answer type, chosen by the ARG_TYPE argument, with textbooks or online
 * lessons as its rows. loadPage asks the app service for the page that starts after a given id,
 * and onPage merges that page into items, which the inner Adapter reads directly; a start id of 0
 * means a fresh first page that replaces the list. The loading and hasMore flags are set by those
 * two methods and read by the scroll listener, so only one scroll-triggered load runs at a time
 * and loading stops once the end is reached. Tapping a row routes to the answer directory with the
 * row's id and type.
 */
package com.vallenix.android.module.souti.answer.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerListFragmentBinding;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerListOnlineLessonItemBinding;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerListTextbookItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiObservable;
import unnamed.AppServiceProvider;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.Refreshable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.StringUtils;

/**
 * One tab of the search home: the textbooks or the online lessons whose answers the app holds,
 * paged by the id of the last item shown; scrolling to the end loads the next page until a page
 * comes back shorter than PAGE_SIZE.
 */
public class AnswerListFragment extends BaseFragment implements Refreshable {

    /**
     * Bundle key for the server's type number; createArgs writes it and onViewCreated reads it
     * back.
     */
    public static final String ARG_TYPE = "type";
    /** The server's page size: a shorter page is the last one. */
    public static final int PAGE_SIZE = 20;

    @ViewBinding
    public SoutiAnswerListFragmentBinding binding;

    /**
     * Set in onViewCreated and used by every load and by openDirectory.
     */
    public AnswerType answerType;
    /**
     * Textbook and OnlineLesson objects in display order; the adapter, lastId and the scroll check
     * all read this list.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * True from the start of a request until onPage or the error handler clears it; while it is
     * set, the scroll listener starts no other load.
     */
    public boolean loading;
    /**
     * Starts true so scrolling can page on before the first reply; onPage sets it false once a
     * page is missing or has fewer than PAGE_SIZE items.
     */
    public boolean hasMore = true;

    public static Bundle createArgs(int serverType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, serverType);
        return args;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, type number 0 is looked up; any number that yields null falls back to
        // TEXTBOOK below.
        answerType = AnswerType.fromServerType(getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE));
        if (answerType == null) {
            answerType = AnswerType.TEXTBOOK;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new Adapter());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads when the last row is on screen. For example, with 20 items a last visible
                // position of 19 is at least 19, so the next page loads, starting after item 19's
                // id.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loadPage(lastId());
                }
            }
        });
        // Start id 0 also tells onPage to clear the list.
        loadPage(0);
    }

    @Override
    public void refresh() {
        // Does nothing while there is no view binding; when the view is created, onViewCreated
        // loads the first page anyway.
        if (binding != null) {
            loadPage(0);
        }
    }

    /**
     * Cursor for the next page: the id of the last item held, or 0 when the list is empty, which
     * restarts from the first page.
     */
    public int lastId() {
        if (items.isEmpty()) {
            return 0;
        }
        Object last = items.get(items.size() - 1);
        // Any item that is not a Textbook is read as an OnlineLesson.
        return last instanceof Textbook ? ((Textbook) last).getId() : ((OnlineLesson) last).getId();
    }

    @SuppressWarnings("unchecked")
    public void loadPage(int startId) {
        loading = true;
        // Both endpoints wrap a list in a response, and the double cast lets one subscription
        // handle either one, passing the items on as plain Objects. A failed request only clears
        // loading, so the next scroll retries the same page.
        ApiObservable<? extends BaseRsp<? extends List<?>>> request = answerType == AnswerType.TEXTBOOK
                ? AppServiceProvider.getAppService().getTextbooks(startId)
                : AppServiceProvider.getAppService().getOnlineLessons(startId);
        ((ApiObservable<BaseRsp<List<Object>>>) (ApiObservable<?>) request)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(rsp -> onPage(startId, rsp.getData()), e -> loading = false);
    }

    public void onPage(int startId, List<Object> page) {
        loading = false;
        // A reply that arrives after the view is gone is dropped, with loading already cleared.
        if (binding == null) {
            return;
        }
        // Start id 0 marks a first load or a refresh, so the old rows are removed.
        if (startId == 0) {
            items.clear();
        }
        if (page != null) {
            items.addAll(page);
        }
        // A null page, or one with 19 items, ends paging, while exactly 20 keeps it going; a last
        // page that happens to be full therefore costs one more request, which comes back short.
        hasMore = page != null && page.size() >= PAGE_SIZE;
        // Full rebind, since a refresh may replace every row rather than only append.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Routes to the directory page with the item id, the server type number and the AnswerType
     * itself.
     */
    public void openDirectory(int id) {
        Router.getInstance().open(getContext(), new RouteRequest.RouteBuilder()
                .path("/answer/directory")
                .param("id", id)
                .param("type", answerType.getServerType())
                .param("answerType", answerType)
                .build());
    }

    /**
     * Reads the fragment's items list directly, so every change to items must be followed by a
     * notify call.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 1 is for textbooks and 2 for everything else, matching the two layouts
            // chosen in onCreateViewHolder.
            return items.get(position) instanceof Textbook ? 1 : 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 1
                    ? SoutiAnswerListTextbookItemBinding.inflate(inflater, parent, false).getRoot()
                    : SoutiAnswerListOnlineLessonItemBinding.inflate(inflater, parent, false).getRoot();
            // Empty anonymous holder: each row is rebound through the generated bind() on itemView
            // every time, not through holder fields.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The last row hides its divider.
            boolean last = position == items.size() - 1;
            Object item = items.get(position);
            if (item instanceof Textbook) {
                Textbook textbook = (Textbook) item;
                SoutiAnswerListTextbookItemBinding b = SoutiAnswerListTextbookItemBinding.bind(holder.itemView);
                // An edition is shown in parentheses after the publisher, e.g. "人民教育出版社(第3版)".
                String edition = StringUtils.isEmpty(textbook.getEdition()) ? ""
                        : String.format(Locale.getDefault(), "(%s)", textbook.getEdition());
                b.title.setText(textbook.getName());
                b.author.setText(textbook.getAuthor());
                // A null publisher becomes an empty string rather than the text "null", leaving
                // only the edition part, if there is one.
                b.subTitle.setText((textbook.getPublisher() == null ? "" : textbook.getPublisher()) + edition);
                // The mask over the cover shows only when the textbook has a cover URL.
                b.coverMask.setVisibility(StringUtils.isEmpty(textbook.getCover()) ? View.GONE : View.VISIBLE);
                loadCover(b.cover, textbook.getCover());
                b.divider.setVisibility(last ? View.GONE : View.VISIBLE);
                b.getRoot().setOnClickListener(v -> openDirectory(textbook.getId()));
            } else {
                OnlineLesson lesson = (OnlineLesson) item;
                SoutiAnswerListOnlineLessonItemBinding b = SoutiAnswerListOnlineLessonItemBinding.bind(holder.itemView);
                b.title.setText(lesson.getName());
                b.subTitle.setText(lesson.getCollege());
                loadCover(b.cover, lesson.getCover());
                b.divider.setVisibility(last ? View.GONE : View.VISIBLE);
                b.getRoot().setOnClickListener(v -> openDirectory(lesson.getId()));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Loads the cover from url; when url is empty, it clears any pending load and shows the
     * placeholder instead.
     */
    public void loadCover(android.widget.ImageView view, String url) {
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.with(view).load(url).into(view);
        } else {
            // A recycled row may still be loading, or showing, another item's cover.
            ImageLoader.with(view).clear(view);
            view.setImageResource(R.drawable.souti_home_shape_placeholder);
        }
    }
}
