/*
 * Shows repliers grouped by tag in a tabbed pager. The adapter is set before the tags arrive, so
 * it starts with no pages. When getReplierTags succeeds, the tags fill the shared list and the
 * adapter is told to rebuild. Each page then builds its own PageController and
 * TagReplierPageLoader for its tag id, so every tab pages through its repliers separately.
 */
package com.vallenix.android.moment.question.replier.all;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.databinding.MomentReplierListAllActivityBinding;
import com.vallenix.android.moment.question.replier.ReplierViewHolder;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MomentApi;
import unnamed.PageController;
import unnamed.ReplierPageAdapter;
import unnamed.TagReplierPageLoader;

/**
 * All repliers, one tab a field (tag); each tab's page lists that tag's repliers, best first, as
 * the tag's own list (/moment/replier/list/tag) does.
 */
@Route("/moment/replier/list/all")
public class AllReplierListActivity extends BaseActivity {

    @ViewBinding
    public MomentReplierListAllActivityBinding binding;

    /**
     * Shared with the adapter. It is filled once, in the tag callback, and getCount, the titles
     * and instantiateItem all read it by position.
     */
    public final List<ReplierTag> tags = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewPager.setAdapter(new TagPagerAdapter());
        // Linking the tabs to the pager makes the tab strip take its titles from the adapter and
        // rebuild when notifyDataSetChanged runs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MomentApi.getInstance().getReplierTags().subscribe(new ApiObserverNew<BaseRsp<List<ReplierTag>>>() {
            @Override
            public void onSuccess(BaseRsp<List<ReplierTag>> rsp) {
                // A null list still triggers the notify, leaving zero tabs.
                if (rsp.getData() != null) {
                    tags.addAll(rsp.getData());
                }
                binding.viewPager.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /** One page a tag: the standard list view, paging through the tag's repliers. */
    public class TagPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags.get(position).getName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new controller and loader for each page instantiated, so pages never share paging
            // state.
            PageController<UserInfo, Double, ReplierViewHolder> controller = new PageController<>();
            View page = controller.inflate(getLayoutInflater(), container);
            TagReplierPageLoader loader = new TagReplierPageLoader(tags.get(position).getId());
            // The list adapter's load-more calls go to this page's own loader.
            controller.bind(AllReplierListActivity.this, loader, new ReplierPageAdapter(loader::loadNextPage));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed; the controller and loader built for it are not held
            // anywhere here.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identity is
            // enough.
            return view == object;
        }
    }
}
