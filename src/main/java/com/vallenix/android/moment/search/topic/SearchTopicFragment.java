/*
 * Shows search results limited to topics in a paged RecyclerView. onActivityCreated builds a
 * TopicDataSource and a TopicAdapter and hands both to a PageController, which creates the list
 * view; updateKeyword then passes new keywords to the data source, which resets and refreshes.
 * TopicDataSource asks the search API for result type 8, keeps only type-8 entries as Topic
 * objects, and moves its offset forward by the raw result count. TopicAdapter adds a 10dp spacer
 * row at position 0 whenever there are items, and sends topic taps to the topic page while logging
 * them.
 */
package com.vallenix.android.moment.search.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiObservable;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.DensityUtils2;
import unnamed.ImpressionTracker;
import unnamed.MomentApi;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.PageObserver;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.TopicLogger;

public class SearchTopicFragment extends FbFragment {

    @BindView(R.id.list_view)
    public RecyclerView listView;
    /**
     * Created in onActivityCreated, or earlier through createDataSource; it stays null until then,
     * and updateKeyword checks for that.
     */
    public SearchTopicFragment.TopicDataSource dataSource;

    public ImpressionTracker impressionTracker = new ImpressionTracker();


    public PageController<Topic, Integer, RecyclerView.ViewHolder> listHelper = new PageController<>();

    /**
     * Last keyword applied to the data source; it is null until the first updateKeyword call, so
     * that first call always starts a search.
     */
    public String keyword;


    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listHelper.createView(inflater, container, R.layout.load_list_view);
    }

    /**
     * Does nothing before the data source exists. A keyword equal to the current one is ignored
     * unless forceChange is set, which runs the same search again. The keyword argument must not
     * be null, since equals is called on it.
     */
    public void updateKeyword(String keyword, boolean forceChange) {
        if (dataSource == null) {
            return;
        }
        if (!keyword.equals(this.keyword) || forceChange) {
            dataSource.setKeyword(keyword);
            // Jumps back to the top so the new results do not open at the old scroll offset.
            listView.scrollToPosition(0);
            this.keyword = keyword;
        }
    }

    public final void createDataSource() {
        dataSource = this.new TopicDataSource();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle arg) {
        super.onActivityCreated(arg);
        // An existing data source is kept, so one made before this callback is not replaced.
        if (dataSource == null) {
            createDataSource();
        }
        TopicAdapter adapter = new TopicAdapter(
                dataSource::loadNextPage
        );

        listHelper.setup(this, dataSource, adapter);

        // Records which rows are seen under the topic-search page name; it is detached again in
        // onDestroy.
        impressionTracker.attach(listView, "vallenix.feeds.search.topic");
    }


    @Override
    public void onDestroy() {
        if (impressionTracker != null) {
            impressionTracker.detach();
        }
        super.onDestroy();
    }

    public static class TopicAdapter extends BaseItemAdapter<Topic, RecyclerView.ViewHolder> {

        public TopicAdapter(BaseItemAdapter.PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the spacer only when the base adapter has items; with none, the base
            // view type is used, so the empty or load state shows as the base adapter decides.
            if (position == 0) {
                return super.getItemCount() <= 0 ? super.getItemViewType(position) : 12;
            }
            return super.getItemViewType(position);
        }

        // One extra leading row (view type 12) is shown as a spacer above the topics.
        @Override
        public int getItemCount() {
            return super.getItemCount() <= 0 ? 0 : super.getItemCount() + 1;
        }

        @Override
        public Topic getItem(int position) {
            if (super.getItemCount() <= 0) {
                return null;
            }
            // Shifts down by one to skip the spacer: with a base count of 5, position 1 maps to
            // base item 0, while position 0 (shifted to -1) or any shifted index of 4 or more
            // returns null.
            position = position - 1;
            if (position >= super.getItemCount() - 1 || position < 0) {
                return null;
            }
            return super.getItem(position);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != 12) {
                return new SearchTopicFragment.TopicViewHolder(parent);
            } else {
                // The spacer has no layout resource; it is a plain view 10dp tall filled with the
                // search bar background colour, wrapped in an anonymous holder because
                // RecyclerView.ViewHolder is abstract.
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPx(10.0f)));
                view.setBackgroundColor(parent.getResources().getColor(com.vallenix.android.moment.R.color.search_bar_bg));
                return new RecyclerView.ViewHolder(view) {
                };
            }
        }

        @Override
        public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == 12) {
                return;
            }
            if (holder instanceof TopicViewHolder) {
                ((TopicViewHolder) holder).bind(getItem(position), topic -> {
                    // For a topic id of 42 the route is /moment/topic/42, tagged with the
                    // topic-search source; after opening it, the click is logged with action 1
                    // under the same page name used for impressions.
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.path(String.format(Locale.CHINESE, "/moment/topic/%d", topic.getId()));
                    builder.param("source", "话题搜索");
                    Router.getInstance().open(holder.itemView.getContext(), builder.build());
                    TopicLogger.log(topic, 1, "vallenix.feeds.search.topic");
                });
            }
        }

        @Override
        public void bindLoadState(@NonNull RecyclerView.ViewHolder holder, int position, LoadState loadState) {
            super.bindLoadState(holder, position, loadState);

            // After a successful first load or next-page load, the load-state row stays in the
            // layout but is hidden; any other state makes it visible again.
            if (loadState == LoadState.INIT_LOAD_SUCCESS || loadState == LoadState.LOAD_NEXT_SUCCESS) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class TopicViewHolder extends unnamed.TopicViewHolder {
        public TopicViewHolder(ViewGroup parent) {
            super(parent);
        }
    }


    /**
     * Paged model keyed by result offset; total and fetched are updated from each response and
     * read by hasMorePages and getNextKey.
     */
    public class TopicDataSource extends BasePageViewModel<Topic, Integer> {
        public String keyword;
        /**
         * Starts at Integer.MAX_VALUE so the size bound in hasMorePages cannot stop paging before
         * the first response sets the real total.
         */
        public int total = Integer.MAX_VALUE;
        /** The number of results the server sent in the last page, topics or not. */
        public int fetched;

        @Override
        public boolean hasMorePages(List<Topic> oldData, List<Topic> newData, int page) {
            // Adds a bound on top of the base rule. With total 30 and newData holding 30 topics
            // the result is false even if the base rule allows more; a null newData leaves the
            // base result as it is.
            boolean result = super.hasMorePages(oldData, newData, page);
            return result && (newData == null || newData.size() < total);
        }

        @Override
        public void refresh() {
            super.refresh();
        }

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer page, List<Topic> data) {
            // Offset paging: starting at key 0, a first page of 20 results gives a next key of 20,
            // the results of other types that were dropped included.
            return page + fetched;
        }

        @Override
        public void loadData(Integer page, int rows, PageCallback<Topic> callback) {
            // With no keyword, an empty page is returned at once and no request is sent.
            if (StringUtils2.isEmpty(keyword)) {
                callback.onLoaded(new ArrayList<>());
                return;
            }
            MomentApi.getInstance().search(keyword, 8, page, rows, "vallenix.feeds.search.topic")
                    .flatMap(feeds -> {
                        // Both values come from the unfiltered response, so fetched counts every
                        // result the server sent, including those of other types that are dropped
                        // below.
                        total = feeds.getTotal();
                        fetched = feeds.getData().size();
                        return ApiObservable.fromIterable(feeds.getData())
                                .filter(searchResult -> searchResult.getType() == 8)
                                .map(searchResult -> searchResult.getData(Topic.class))
                                .toList()
                                .toObservable();
                    })
                    .subscribe(new PageObserver<>(callback));
        }

        public void setKeyword(String keyword) {
            // loadData reads this field, so it is set before reset and refresh are called.
            this.keyword = keyword;
            reset();
            refresh();
        }
    }
}
