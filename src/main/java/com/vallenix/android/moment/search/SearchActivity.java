/*
 * Runs a tabbed search screen made of a search bar, a suggestion list and a view pager whose pages
 * each show results for one search type. Typing goes to SearchAssociationHelper, which asks
 * MomentApi for suggestions and lets only the reply to the latest request fill the list. Tapping a
 * suggestion either opens a topic or puts its text in the bar and searches it. A search stores the
 * keyword, hides the suggestions and passes the keyword to the current page's fragment, and
 * switching pages repeats that for the new page. Server defaults fetched at start supply a hint
 * and a fallback search or link for empty input, and onCreate must run the three init methods in
 * order.
 */
package com.vallenix.android.moment.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.search.article.SearchArticlesFragment;
import com.vallenix.android.moment.search.post.SearchPostsFragment;
import com.vallenix.android.moment.search.topic.SearchTopicFragment;
import com.vallenix.android.moment.search.user.SearchUsersFragment;
import com.vallenix.android.moment.search.zhaokao.SearchZhaokaoFragment;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.MomentApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SearchPagerAdapter;
import unnamed.StringUtils2;
import unnamed.TopicRouter;
import com.blankj.utilcode.util.ObjectUtils;
import unnamed.ValueLiveData;

@Route("/moment/search")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.suggest)
    public RecyclerView suggestView;

    /**
     * Built in initViewPager; search looks up page fragments by position through it, so it must
     * exist before any search runs.
     */
    public SearchPagerAdapter pagerAdapter;
    /**
     * Last non-empty keyword that was searched; a page change searches again with it.
     */
    public String keyword;
    /**
     * Holds the text watcher so the suggestion callback and the hint search can detach and
     * reattach that same instance around setText calls; the callback is built before the watcher
     * exists and reads it through this reference later.
     */
    public AtomicReference<TextWatcher> textWatcherRef;
    /**
     * The bar's inner edit box, looked up in initSearchBar.
     */
    public EditText searchEdit;

    @Override
    public int getLayoutId() {
        return R.layout.moment_search_activity;
    }

    public final void initViewPager() {
        // Keeps up to two pages on each side of the current one in place instead of rebuilding
        // them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = createAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs the stored keyword again on the newly shown page with the word effect off;
                // an empty keyword makes search return at once.
                search(keyword, position, false);
                ClickLogger.log(30050002L);
                if (StringUtils2.contentEquals(pagerAdapter.getPageTitle(position), "问答")) {
                    ClickLogger.log(30040525L);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // First listener, which passes no server defaults, so empty input does nothing;
        // initSearchData replaces it once defaults with text arrive.
        searchBar.setListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String keyword) {
                handleSearch(keyword, viewPager.getCurrentItem(), null);
            }
        });
    }

    /**
     * searchType is a page position, not a type code, so callers map type codes through
     * getTabPosition first. The suggestion list is hidden even when no fragment matches, but only
     * an added fragment gets the keyword and the tracking event.
     */
    public void search(String keyword, int searchType, boolean hasEffect) {
        if (StringUtils2.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        suggestView.setVisibility(View.GONE);
        ClickLogger.log(30050001L);
        Fragment fragment = pagerAdapter.getFragment(searchType);
        if (fragment != null && fragment.isAdded()) {
            // Stays empty for a fragment of any other class, and the event is still tracked.
            String currentPage = "";
            if (fragment instanceof SearchArticlesFragment) {
                ((SearchArticlesFragment) fragment).updateKeyword(keyword, false);
                currentPage = "干货";
            } else if (fragment instanceof SearchZhaokaoFragment) {
                ((SearchZhaokaoFragment) fragment).updateKeyword(keyword, false);
                currentPage = "招考";
            } else if (fragment instanceof SearchPostsFragment) {
                ((SearchPostsFragment) fragment).updateKeyword(keyword, false);
                currentPage = "动态";
            } else if (fragment instanceof SearchUsersFragment) {
                ((SearchUsersFragment) fragment).updateKeyword(keyword, false);
                currentPage = "用户";
            } else if (fragment instanceof SearchTopicFragment) {
                ((SearchTopicFragment) fragment).updateKeyword(keyword, false);
                currentPage = "话题";
            }
            EventTracker tracker = EventTracker.create();
            tracker.put("current_page", currentPage);
            tracker.put("search_type", keyword);
            tracker.track("fb_discovery_search");
        }
        // Only searches started by the user ask EffectViewManager to check the keyword; page
        // switches pass false.
        if (hasEffect) {
            EffectViewManager.getInstance().checkWordsAndShow(keyword, "搜索");
        }
    }

    public void searchInTab(String keyword, int searchType) {
        // A search from the tab of type 1000 is shown in the tab of type 3
        if (searchType == getTabPosition(1000)) {
            searchType = getTabPosition(3);
            viewPager.setCurrentItem(searchType);
        }
        search(keyword, searchType, true);
    }

    /**
     * There are three outcomes. Typed text is searched in the current tab, remapped the same way
     * searchInTab does. With empty text and a default text from the server, the default is either
     * searched or, when a default URL is set, opened. Anything else does nothing. A URL starting
     * with "http" goes to the /browser route as its url parameter; any other URL is handed to
     * Router.openUrl.
     */
    public void handleSearch(String keyword, int searchType, SearchInitConst searchInitConst) {
        if (!StringUtils2.isEmpty(keyword)) {
            if (searchType == getTabPosition(1000)) {
                searchType = getTabPosition(3);
                viewPager.setCurrentItem(searchType);
            }
            search(keyword, searchType, true);
        } else if (searchInitConst != null && !StringUtils2.isEmpty(searchInitConst.getSearchDefaultText())) {
            // Without input, the default search text is used
            if (StringUtils2.isEmpty(searchInitConst.getSearchDefaultUrl())) {
                // The default target type is a type code, so it is turned into a page position
                // before the tab switches and the search runs.
                searchType = getTabPosition(searchInitConst.getSearchDefaultTargetType());
                viewPager.setCurrentItem(searchType);
                search(searchInitConst.getSearchDefaultText(), searchType, true);
            } else {
                // 跳转
                if (searchInitConst.getSearchDefaultUrl().startsWith("http")) {
                    Router router = Router.getInstance();
                    RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                    routeBuilder.path("/browser");
                    routeBuilder.addParam("url", searchInitConst.getSearchDefaultUrl());
                    router.open(this, routeBuilder.build());
                } else {
                    Router.getInstance().openUrl(this, searchInitConst.getSearchDefaultUrl());
                }
            }
        }
    }

    /**
     * Maps a search type code to its page position through SearchPagerAdapter; handleSearch, for
     * example, uses it to turn type 1000 into the position of type 3.
     */
    public int getTabPosition(int type) {
        return SearchPagerAdapter.getPosition(type);
    }

    /**
     * Connects the edit box to suggestions: non-empty text queries associations, and text cleared
     * to empty drops pending replies and hides the list.
     */
    public final void initSearchBar() {
        textWatcherRef = new AtomicReference<>();
        searchEdit = searchBar.findViewById(R.id.search_bar_edit);
        // Runs when a suggestion row is tapped, after the helper has dropped pending replies. Type
        // 8 rows open a hot query or a topic by target id. Other rows put their text in the box
        // and search it in the current tab.
        SearchAssociationHelper helper = new SearchAssociationHelper(this, suggestView, association -> {
            searchBar.hideSoftInput();
            if (association.getTargetType() == 8) {
                if (association.isHotQuery()) {
                    TopicRouter.openHotQuery(this, association.getTargetId(), "热搜搜索");
                } else {
                    TopicRouter.openTopic(this, association.getTargetId(), "话题搜索");
                }
            } else {
                // The watcher is detached during setText; otherwise the new text would start
                // another association query whose reply could reopen the list that search just
                // hid.
                searchEdit.removeTextChangedListener(textWatcherRef.get());
                searchEdit.setText(association.getText());
                searchInTab(association.getText(), viewPager.getCurrentItem());
                searchEdit.addTextChangedListener(textWatcherRef.get());
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box bumps the generation, so a reply still in flight for earlier
                // text cannot show the list again.
                if (StringUtils2.isEmpty(s.toString())) {
                    helper.dropPending();
                    suggestView.setVisibility(View.GONE);
                } else {
                    helper.queryAssociation(s);
                }
            }
        };
        // Stored before being added, so the suggestion callback and the hint search reattach this
        // same watcher.
        textWatcherRef.set(watcher);
        searchEdit.addTextChangedListener(watcher);
    }

    public SearchPagerAdapter createAdapter(FragmentManager fragmentManager) {
        return new SearchPagerAdapter(fragmentManager);
    }

    /**
     * Owns the suggestion list: replies to queries are written into results, and an observer tied
     * to the activity redraws the RecyclerView from it.
     */
    public static class SearchAssociationHelper {

        public ValueLiveData<List<SearchAssociation>> results;
        /**
         * Request counter that each query and each drop increments; a reply is used only if the
         * counter still equals the value taken when its query started.
         */
        private final AtomicInteger generation = new AtomicInteger();

        private void dropPending() {
            generation.incrementAndGet();
        }

        /**
         * A null or empty list hides the view. Any other list shows it, brings it to the front so
         * it draws above the pager, and gives it a fresh adapter over the new list.
         */
        private SearchAssociationHelper(LifecycleOwner activity, RecyclerView recyclerView, Callback<SearchAssociation> callback) {
            results = new ValueLiveData<>();
            results.observe(activity, searchAssociations -> {
                if (ObjectUtils.isEmpty(searchAssociations)) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.bringToFront();
                    recyclerView.setAdapter(createAdapter(searchAssociations, callback));
                }
            });
        }

        /**
         * Adapter over a fixed list. Each row's click first drops pending replies, so a late reply
         * cannot reopen the list, and then passes the row's association to callback.
         */
        public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(final List<SearchAssociation> result, Callback<SearchAssociation> callback) {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return result.size();
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    SearchAssociation association = result.get(position);
                    ((SearchAssociationViewHolder) holder).bind(association, () -> {
                        dropPending();
                        callback.accept(association);
                    });
                }

                @androidx.annotation.NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new SearchAssociationViewHolder(parent);
                }
            };
        }

        /**
         * Each change in the text starts its own request, and only the reply to the latest request
         * decides what the list shows.
         */
        public void queryAssociation(CharSequence keyword) {
            // Example: typing "a" and then "ab" takes numbers 1 and 2; if the reply for "a"
            // arrives last, 1 differs from 2 and that reply is ignored.
            final int request = generation.incrementAndGet();
            MomentApi.getInstance().getSearchAssociations(keyword)
                    .subscribe(new RspObserver<List<SearchAssociation>>() {
                        @Override
                        public void onValue(@NonNull List<SearchAssociation> data) {
                            if (request == generation.get()) {
                                results.updateValue(data);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the defaults off the main thread and applies them on it. With empty default text
     * nothing changes and the listener from initViewPager stays. Otherwise the hint shows that
     * text, and a new listener passes the defaults to handleSearch.
     */
    public final void initSearchData(SearchBar searchBar, ViewPager viewPager) {
        MomentApi.getInstance().getSearchInitConst()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RspObserver<SearchInitConst>(this) {
                    @Override
                    public void onValue(@NonNull SearchInitConst searchInitConst) {
                        if (StringUtils2.isEmpty(searchInitConst.getSearchDefaultText())) {
                            return;
                        }
                        searchBar.setSearchHint(searchInitConst.getSearchDefaultText());
                        searchBar.setEnalbeSearchHint(false);
                        searchBar.setListener(new SearchBar.SearchListener() {
                            @Override
                            public void onSearch(String key) {
                                handleSearch(key, viewPager.getCurrentItem(), searchInitConst);
                            }

                            // Fills the box with the default text while the watcher is detached,
                            // so no suggestions are queried, then calls handleSearch with a null
                            // keyword so that the default branch runs.
                            @Override
                            public boolean onSearchWithHint() {
                                searchEdit.removeTextChangedListener(textWatcherRef.get());
                                searchEdit.setText(searchInitConst.getSearchDefaultText());
                                searchEdit.addTextChangedListener(textWatcherRef.get());
                                handleSearch(null, viewPager.getCurrentItem(), searchInitConst);
                                return true;
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViewPager creates pagerAdapter and the page listener, and
        // initSearchBar sets searchEdit and textWatcherRef, which the listener from initSearchData
        // reads.
        initViewPager();
        initSearchBar();
        initSearchData(searchBar, viewPager);
    }
}
