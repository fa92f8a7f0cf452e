/*
 * Opens a three-tab search over one conversation. It fetches the signed-in user's profile and the
 * conversation's numeric id in parallel. It merges both with the route's identify, type, name and
 * avatarUrl into a SearchChatParams, then builds the pager and tabs on the main thread. A failed
 * request does not stop the screen: the profile falls back to a new TIMUserProfile and the id to
 * 0, so zip still emits and the pager is still built. Tab strip and pager are kept in step both by
 * TabLayoutMediator and by an extra page-change callback.
 */
package com.vallenix.android.im.search.chat;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.imsdk.TIMUserProfile;

import unnamed.ApiObservable;
import unnamed.ChatApiFactory;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.StringUtils2;
import unnamed.ProfileRepository;
import unnamed.SearchChatPagerAdapter;
import unnamed.SearchChatParams;

@Route({"/im/searchChat/{identify}"})
public class SearchChatActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @PathVariable
    public String identify;
    //1 群 2单聊
    @RequestParam
    public int type = 2;

    @RequestParam
    public String name;

    @RequestParam
    public String avatarUrl;

    @Override
    public int getLayoutId() {
        return R.layout.im_chat_search_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiObservable<TIMUserProfile> selfProfile = ProfileRepository.getSelfProfile().onErrorReturnItem(new TIMUserProfile());
        // The response data is a string parsed into a long, so a non-numeric body throws inside
        // map and is turned into 0 by onErrorReturnItem, the same as a failed request.
        ApiObservable<Long> id = ChatApiFactory.getApi()
                .getConversationId(type, identify, identify)
                .map(rsp -> Long.parseLong(rsp.getData()))
                .onErrorReturnItem(0L);
        ApiObservable.zip(selfProfile, id, (profile, idLong) -> {
                    SearchChatParams params = new SearchChatParams();
                    params.conversationId = idLong;
                    params.type = type;
                    params.identifier = profile.getIdentifier();
                    // Falls back to the identifier when the nickname is empty; for example,
                    // nickname "" with identifier "u1" is shown as "u1".
                    params.nickName = !StringUtils2.isEmpty(profile.getNickName()) ? profile.getNickName() : profile.getIdentifier();
                    params.faceUrl = profile.getFaceUrl();
                    params.identify = identify;
                    params.name = name;
                    params.avatarUrl = avatarUrl;
                    return params;
                }).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<SearchChatParams>() {
                    @Override
                    public void onSuccess(SearchChatParams params) {
                        SearchChatPagerAdapter adapter = new SearchChatPagerAdapter(params);
                        viewPager.setAdapter(adapter);
                        // Keeps up to three neighbouring pages alive off screen, so switching
                        // between the three tabs does not rebuild them.
                        viewPager.setOffscreenPageLimit(3);
                        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                // getTabAt returns null for a position that has no tab, so this
                                // relies on the tab count matching the adapter's page count.
                                tabLayout.getTabAt(position).select();
                            }
                        });
                        // Labels tabs by position: 0 is messages, 1 is files and 2 is images; any
                        // further position gets an empty label.
                        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                            String name = "";
                            switch (position) {
                                case 0:
                                    name = "消息";
                                    break;
                                case 1:
                                    name = "文件";
                                    break;
                                case 2:
                                    name = "图片";
                                    break;
                            }
                            tab.setText(name);
                        }).attach();
                    }
                });
    }
}
