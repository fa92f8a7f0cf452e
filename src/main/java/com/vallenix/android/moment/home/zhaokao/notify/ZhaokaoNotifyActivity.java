/*
 * Lists zhaokao notices that match the user's saved filter, paging them from the feed service by
 * offset. The filter banner reports its tags once they load and again on each save. Either way the
 * tags go into NotifyViewModel.filterTags and the list is refreshed, so every page request carries
 * the filter current at that moment. loadPage keeps only the notice entries of each response but
 * advances the offset by all entries received. Each row shows the title, date, region names and
 * course names, and a tap routes to the article's detail page.
 */
package com.vallenix.android.moment.home.zhaokao.notify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.moment.databinding.MomentZhaokaoNotifyActivityBinding;
import com.vallenix.android.moment.databinding.MomentZhaokaoNotifyItemBinding;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoFilterBannerView;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoViewModel;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.BindingViewHolder;
import unnamed.CalendarApi;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.Router;
import unnamed.TimeFormatter;

/**
 * The zhaokao notices for the user's filter (regions, courses): a notice a row, with its date, its
 * regions and its courses; a tap opens the notice.
 */
@Route("/moment/zhaokao/notify")
public class ZhaokaoNotifyActivity extends BaseActivity {

    @ViewBinding
    public MomentZhaokaoNotifyActivityBinding binding;
    /**
     * Drives paging: it asks viewModel for pages and hands them to the adapter shown inside
     * listContent.
     */
    public final PageController<Article, Integer, BindingViewHolder<MomentZhaokaoNotifyItemBinding>> listHelper = new PageController<>();
    public final NotifyViewModel viewModel = new NotifyViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listHelper.setRootView(binding.listContent.getRoot());
        // The adapter is given the view model's loadNextPage so it can request further pages
        // itself.
        listHelper.bind(this, viewModel, new NoticeAdapter(viewModel::loadNextPage), false);
        // The list loads once the filter is known, and again on each change of it. The filter is
        // this page's own (area 2; the position list keeps its own as area 3).
        binding.bannerView.init(this, 2, 0, new ZhaokaoFilterBannerView.FilterListener() {
            @Override
            public void onFilterLoaded(List<List<ArticleTag>> allTags) {
                // The initial filter is handled the same as a saved one: store it, then reload
                // from the first page.
                viewModel.filterTags = allTags;
                viewModel.refresh();
            }

            @Override
            public void onFilterSaved(List<List<ArticleTag>> selectedTags) {
                viewModel.filterTags = selectedTags;
                viewModel.refresh();
            }
        });
    }

    /** The names of the notice's tags of one type (1 region, 2 course), by "、". */
    public static String tagNames(Article article, int type) {
        List<String> names = new ArrayList<>();
        // A notice without a tag list yields an empty string rather than failing.
        if (article.getTagsList() != null) {
            for (ArticleTag tag : article.getTagsList()) {
                if (tag.getType() == type) {
                    names.add(tag.getName());
                }
            }
        }
        // Example: tags A (type 1), B (type 1) and C (type 2) with type 1 give "A、B"; with no
        // matching tag the result is "".
        return TextUtils.join("、", names);
    }

    /** Pages the notices by offset, with the filter as it is when a page is asked for. */
    public static class NotifyViewModel extends BasePageViewModel<Article, Integer> {
        /**
         * Read each time a page is requested, so a change followed by refresh applies to every
         * later page.
         */
        public List<List<ArticleTag>> filterTags;
        /** The number of entries the server sent in the last page, kept or not. */
        private int rawCount;

        @Override
        public Integer getFirstKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer offset, List<Article> newItems) {
            // Advances by the raw entry count, not by the kept items, so entries dropped for not
            // being notices are still skipped on the server side. Example: offset 0 and 20
            // entries, 17 of them notices: 17 rows are shown and the next offset is 20.
            return offset + rawCount;
        }

        @Override
        public void loadPage(Integer offset, int pageSize, PageCallback<Article> callback) {
            FilterRequest request = new FilterRequest();
            request.setNum(pageSize);
            request.setOffset(offset);
            // ZhaokaoViewModel.buildTagArgs converts the filter's tag lists into the request's
            // ArticleTagArg entries.
            request.setTags(ZhaokaoViewModel.buildTagArgs(filterTags));
            CalendarApi.getInstance().getFeeds(request, "notify").subscribe(new BaseRspObserver<RecommendWrapper>() {
                @Override
                public void onValue(@NonNull RecommendWrapper wrapper) {
                    List<Article> articles = new ArrayList<>();
                    if (wrapper.getHotList() != null) {
                        for (RecommendInfo info : wrapper.getHotList()) {
                            // Type 1 entries are the notices.
                            if (info.getType() == 1 && info.getArticle() != null) {
                                articles.add(info.getArticle());
                            }
                        }
                    }
                    // Stored before onLoaded is called. A missing list counts as zero entries, so
                    // the offset does not advance.
                    rawCount = wrapper.getHotList() != null ? wrapper.getHotList().size() : 0;
                    callback.onLoaded(articles);
                }

                @Override
                public void onFailed(int code, Throwable throwable) {
                    super.onFailed(code, throwable);
                    // Passes the failure on to the pager after the base observer's own handling.
                    callback.onError(throwable);
                }
            });
        }
    }

    public static class NoticeAdapter extends BaseItemAdapter<Article, BindingViewHolder<MomentZhaokaoNotifyItemBinding>> {

        public NoticeAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public BindingViewHolder<MomentZhaokaoNotifyItemBinding> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(parent, MomentZhaokaoNotifyItemBinding.class);
        }

        @Override
        public void bindItemViewHolder(@NonNull BindingViewHolder<MomentZhaokaoNotifyItemBinding> holder, int position) {
            Article article = getItem(position);
            holder.binding.title.setText(article.getTitle());
            // The issue time is shown as a formatted date.
            holder.binding.date.setText(TimeFormatter.formatDate(article.getIssueTime()));
            holder.binding.region.setText(tagNames(article, 1));
            holder.binding.course.setText(tagNames(article, 2));
            // Opens the detail route with the article id filled into the path.
            holder.itemView.setOnClickListener(v -> Router.getInstance().open(v.getContext(),
                    String.format("/moment/article/detail/%s", article.getId())));
        }
    }
}
