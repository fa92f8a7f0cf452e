/*
 * Builds an article detail screen: a header, then a view pager with one tab for the article body
 * and a second tab listing positions when the announcement info reports a positive count.
 * newInstance writes the arguments and onCreate reads them back, so the fields are set before
 * onViewCreated calls initView. initView binds the header, builds the adapter and tabs, shows the
 * resume float and logs a page event. Switching tabs toggles between the shared comment bar and
 * the resume float. The follow action flips the interest state through a view model and then
 * redraws the header.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.activity.ArticleDetailFragment;
import com.vallenix.android.moment.databinding.MomentZhaokaoDetailFragmentBinding;
import com.vallenix.android.moment.home.zhaokao.position.PositionFragment;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResumeUpdateSignal;
import unnamed.ViewModelProviderFactory;
import unnamed.LoginHelper;
import unnamed.FragmentPagerAdapterBase;
import unnamed.RouteRequest;
import unnamed.ArticleActionMenu;
import unnamed.JsonUtils;
import unnamed.Router;
import unnamed.ColumnInterestViewModel;
import unnamed.BroadcastConfig;
import unnamed.BooleanPreferenceStore;
import unnamed.EventTracker;

public class ZhaokaoDetailFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and readArguments. Both sides must use the same key for
     * each value.
     */
    public static String articleKey = "article";
    public static String commentIdKey = "comment_id";
    public static String favoriteEnableKey = "favorite_enable";
    public static String shareEnableKey = "share_enable";
    public static String sourceKey = "source";
    public static String clickChannelKey = "click_channel";
    public static String memberTypeKey = "member_type";
    public static String topicKey = "topic";
    public static String pageIdKey = "page_id";

    public long commentId;
    public String source;
    public String clickChannel;
    public int memberType;
    public Topic topic;
    public String pageId;

    public Article article;

    /**
     * These defaults are overwritten in readArguments. A bundle missing either key then yields
     * false, not true.
     */
    public boolean favoriteEnabled = true;
    public boolean shareEnabled = true;

    public ArticleActionMenu actionConfig;

    /**
     * Holds the last visibility reported by the resume float. The tab listener reads it so the
     * float appears only on the second tab.
     */
    public boolean positionFloatShown;

    @ViewBinding
    public MomentZhaokaoDetailFragmentBinding binding;

    public static ZhaokaoDetailFragment newInstance(Article article, long commentId, boolean favoriteEnabled, boolean shareEnabled, String source, String clickChannel, int memberType, Topic topic, String pageId) {
        Bundle bundle = new Bundle();
        // The article is stored as a JSON string and parsed back with JsonUtils in readArguments.
        bundle.putString(articleKey, JsonUtils.toJson(article));
        bundle.putLong(commentIdKey, commentId);
        bundle.putBoolean(favoriteEnableKey, favoriteEnabled);
        bundle.putBoolean(shareEnableKey, shareEnabled);
        bundle.putString(sourceKey, source);
        bundle.putString(clickChannelKey, clickChannel);
        bundle.putInt(memberTypeKey, memberType);
        bundle.putSerializable(topicKey, topic);
        bundle.putString(pageIdKey, pageId);

        ZhaokaoDetailFragment fragment = new ZhaokaoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void showPositionFloat(FbActivity activity) {
        // Once the user closes the float, the preference is true and the float is never bound
        // again.
        if (!BooleanPreferenceStore.get("module.feed.pref", "KEY_HAS_CLOSE_POSITION_RESUME_FLOAT", Boolean.FALSE).booleanValue()) {
            // The first callback records whether the float should show and hides it when it should
            // not. It never makes the float visible; the tab listener does that.
            binding.resumeFloat.bindResumeStatus(activity, show -> {
                positionFloatShown = show;
                if (!positionFloatShown) {
                    binding.resumeFloat.setVisibility(View.GONE);
                }
            }, () -> {
                openPositionList("职位列表");
            }, () -> {
                // The close callback clears the flag and stores the preference, which blocks later
                // calls to this method.
                positionFloatShown = false;
                BooleanPreferenceStore.put("module.feed.pref", "KEY_HAS_CLOSE_POSITION_RESUME_FLOAT", Boolean.TRUE);
            });
        }
    }

    /**
     * The menu is built once and cached, so the header and later follow refreshes share one
     * instance.
     */
    public final ArticleActionMenu getActionConfig() {
        if (actionConfig == null) {
            ArticleActionMenu.ArticleActionBuilder builder = new ArticleActionMenu.ArticleActionBuilder();
            // The menu's comment action is routed to handleFollowClick.
            builder.setOnComment(article -> handleFollowClick(article));
            // Returns true for every article.
            builder.setOnOpenDetail(article -> true);
            actionConfig = builder.forFragment(this);
        }
        return actionConfig;
    }

    /**
     * For example, 12 gives "职位列表(12)".
     */
    public final String formatPositionTitle(int num) {
        return String.format("职位列表(%d)", num);
    }

    /**
     * Runs from onCreate. It fails if there are no arguments, so the fragment has to be created
     * through newInstance.
     */
    public final void readArguments() {
        article = JsonUtils.fromJson(getArguments().getString(articleKey), Article.class);
        commentId = getArguments().getLong(commentIdKey);
        favoriteEnabled = getArguments().getBoolean(favoriteEnableKey);
        shareEnabled = getArguments().getBoolean(shareEnableKey);

        source = getArguments().getString(sourceKey);
        clickChannel = getArguments().getString(clickChannelKey);
        memberType = getArguments().getInt(memberTypeKey);
        topic = (Topic) getArguments().getSerializable(topicKey);
        pageId = getArguments().getString(pageIdKey);
    }

    public final void setupTabs(boolean newStyle, ZhaokaoDetailFragment.TabPagerAdapter adapter) {
        // Tabs are only visible in the two-tab layout. With a single page the tab strip is hidden.
        if (newStyle) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            // 自定义 TabView
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                // Every tab gets the custom layout, so its text_view can be styled. Tab 0 starts
                // selected and the others start unselected.
                tab.setCustomView(R.layout.moment_zhaokao_detail_tab_item);
                TabViewHolder tabViewHolder;
                tabViewHolder = new TabViewHolder(tab.getCustomView());
                tabViewHolder.titleView.setText(adapter.getPageTitle(i));
                if (i == 0) {
                    styleTab(tabViewHolder.titleView, true);
                } else {
                    styleTab(tabViewHolder.titleView, false);
                }
            }

            // The listener is added after the loop has styled the tabs. The initial selection
            // therefore does not fire it, and the starting styles come from the loop.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TabViewHolder tabViewHolder = new TabViewHolder(tab.getCustomView());
                        styleTab(tabViewHolder.titleView, true);
                    }

                    // Tab 0 shows the comment bar and hides the float. Tab 1 hides the bar and
                    // shows the float only if positionFloatShown is true.
                    if (tab.getPosition() == 0) {
                        binding.commentActionsView.setVisibility(View.VISIBLE);
                        binding.resumeFloat.setVisibility(View.GONE);
                    } else {
                        binding.commentActionsView.setVisibility(View.GONE);
                        binding.resumeFloat.setVisibility(positionFloatShown ? View.VISIBLE : View.GONE);
                    }

                    // Each tab selection logs the same event as initView, with the tab's page
                    // name.
                    String title = tab.getPosition() == 0 ? "公告详情" : "职位列表";
                    trackArticleEvent(article, title);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TabViewHolder tabViewHolder = new TabViewHolder(tab.getCustomView());
                        styleTab(tabViewHolder.titleView, false);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) { }
            });
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logs one event carrying the article id, the page name and the tracker's common parameters.
     */
    public final void trackArticleEvent(Article article, String page) {
        EventTracker event = EventTracker.getInstance();
        event.putLong("recruit_id", article.getId());
        event.putString("current_page", page);
        event.addCommonParams();
        event.log("fb_recruit_article_detail");
    }

    /**
     * The selected style is bold, dark and 16sp. The unselected style is regular, grey and 15sp.
     */
    public final void styleTab(TextView title, boolean selected) {
        if (selected) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.parseColor("#1B2126"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            title.setTypeface(Typeface.DEFAULT);
            title.setTextColor(Color.parseColor("#868EA8"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    /**
     * Opens the resume route with the given string as its source parameter.
     */
    public final void openPositionList(String source) {
        Router router = Router.getInstance();
        Context context = getContext();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/moment/zhaokao/resume");
        builder.addParam("source", source);
        router.open(context, builder.build());
    }

    /**
     * Returns false and sends the user to login when login is needed. Otherwise it starts the
     * toggle and returns true before the result arrives.
     */
    public final boolean handleFollowClick(Article article) {
        if (LoginHelper.getInstance().needLogin()) {
            LoginHelper.toLogin(getFbActivity());
            return false;
        }
        ColumnInterestViewModel viewModel = new ColumnInterestViewModel();
        viewModel.refreshInterest(false).removeObservers(getViewLifecycleOwner());
        // The observer is bound to the view lifecycle owner and is registered before
        // toggleInterest, so it is in place when the result comes back.
        viewModel.refreshInterest(true).observe(getViewLifecycleOwner(), result -> {
            // 1: success, 2: failure
            switch (result.getStatus()) {
                case 1:
                    // On success the flag flips and the count follows it. For example, not
                    // interested with 10 becomes interested with 11, and the reverse gives 9.
                    article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                    article.getSourceInfo().setInterestNum(article.getSourceInfo().getInterestNum() + (article.getSourceInfo().isInterest() ? 1 : -1));
                    refreshArticle(article);
                    break;
                case 2:
                    // On failure the message is chosen from the unchanged current state, and the
                    // model is left as it was.
                    ToastUtils.showShort(article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败");
                    viewModel.refreshInterest(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });
        // The current interest state is sent so the view model can toggle from it.
        viewModel.toggleInterest(article.getSourceInfo().getId(), article.getSourceInfo().isInterest());
        return true;
    }

    /**
     * Redraws only the header's follow state, using the cached action menu.
     */
    public void refreshArticle(Article article) {
        binding.articleTopView.refreshFollow(article, getActionConfig());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        binding.articleTopView.bindArticle(article, getActionConfig());

        List<String> infoList = new ArrayList<>();
        infoList.add("公告详情");
        // The second tab appears only when the announcement info exists and positionNum is above
        // 0. For example, null info or a count of 0 gives one tab.
        boolean newStyle = article.getAnnouncementArticleInfoRet() != null && article.getAnnouncementArticleInfoRet().positionNum > 0;
        if (newStyle) {
            infoList.add(formatPositionTitle(article.getAnnouncementArticleInfoRet().positionNum));
        }

        // The titles list sets the page count. Its first entry matches the page name that tab 0
        // logs.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), infoList);
        binding.viewPager.setAdapter(adapter);
        setupTabs(newStyle, adapter);
        // Called after setupTabs, so the visibility it reports is ready for the tab listener.
        showPositionFloat(getFbActivity());

        trackArticleEvent(article, "公告详情");
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        // On a resume update, the float is bound again and the shared ResumeUpdateSignal on the
        // activity is set to true.
        if (intent.getAction().equals("update_resume")) {
            showPositionFloat(getFbActivity());
            (new ViewModelProviderFactory(getFbActivity())).get(ResumeUpdateSignal.class).getUpdateData().setValue(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig pageParams = super.createBroadcastConfig();
        // Registers for the update_resume action that onBroadcast handles.
        pageParams.addAction("update_resume", this);
        return pageParams;
    }

    /**
     * Finds the title TextView, text_view, inside a tab's custom view.
     */
    public class TabViewHolder {
        public TextView titleView;

        public TabViewHolder (View customTabView) {
            titleView = customTabView.findViewById(R.id.text_view);
        }
    }

    /**
     * Creates one child fragment per title. Position 0 is the article and any other position is
     * the position list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapterBase {
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                ArticleDetailFragment fragment = ZhaokaoDetailArticleFragment.newInstance(article, commentId, favoriteEnabled, shareEnabled, source, clickChannel, memberType, topic, pageId);
                // After a post action, the app bar is collapsed.
                fragment.setPostActionCallback(() -> {
                    binding.appbarLayout.setExpanded(false);
                });

                return fragment;
            } else {
                PositionFragment fragment = PositionFragment.newInstance(article);
                // When the list count changes, tab 1's title is rewritten with the new number,
                // using formatPositionTitle.
                fragment.setOnNumChangeListener(positionNum -> {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
                    if (tab.getCustomView() != null) {
                        TabViewHolder tabViewHolder = new TabViewHolder(tab.getCustomView());
                        tabViewHolder.titleView.setText(formatPositionTitle(positionNum));
                    }
                });
                return fragment;
            }
        }
    }
}
