/*
 * Drives a chat panel shown in one of two containers, one per screen orientation. Each layout is
 * inflated the first time it is shown and then kept. It holds a two-page ViewPager with the
 * message list at page 0 and the mic queue at page 1, plus custom tab views that switch pages and
 * open the message filter. Whenever a layout is shown, the message and mic presenters are pointed
 * at its panels. The shared pageIndex, filterSelected and pendingCallback fields carry the page,
 * the filter state and the load-more callback across orientation changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.databinding.VideoChatMsgAndMicViewBinding;
import com.vallenix.android.module.video.databinding.VideoChatViewBinding;
import com.vallenix.android.module.video.play.page.common.chat.ChatMsgFilterView;
import com.vallenix.android.module.video.play.page.common.chat.ChatTabMicCustomView;
import com.vallenix.android.module.video.play.page.common.chat.ChatTabMsgCustomView;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoChatPanel implements ChatView, ReplayBottomBarView {
    /**
     * Set from ViewUtils.isLandscapeOrientation on each orientation change; when true the portrait
     * layout is used, and pausePanel and setPendingCallback then act on the portrait panel.
     */
    public boolean isPortrait;
    public final ViewGroup portraitContainer;
    public final ViewGroup landscapeContainer;
    /**
     * Null until showPortrait first runs, which is why several methods null-check it.
     */
    public VideoChatMsgAndMicViewBinding portraitBinding;
    public VideoChatMsgAndMicViewBinding landscapeBinding;
    public MessageListView portraitPanel;
    public MessageListView landscapePanel;
    public MicQueueListener portraitMicPanel;
    public MicQueueListener landscapeMicPanel;

    @NonNull
    public final Episode episode;
    @NonNull
    public final SizeProvider liveInfo;
    public final MessagePresenter messagePresenter;
    public final MicBasePresenter micPresenter;
    public final PanelFactory panelFactory;
    public final MicPanelFactory micPanelFactory;
    /**
     * Last callback given to setPendingCallback, kept so it can be handed again to whichever panel
     * becomes visible after an orientation change.
     */
    public Callback<Void> pendingCallback;
    /**
     * Page last reported by onPageScrolled; the layout being shown starts at this page, so
     * switching orientation keeps the current tab.
     */
    public int pageIndex;
    /**
     * True after the message tab has opened the filter, false once the filter reports dismissal;
     * decides whether a newly shown layout reopens the filter or hides it.
     */
    public boolean filterSelected;

    public VideoChatPanel(@NonNull Episode episode,
                   @NonNull SizeProvider liveInfo,
                   MessagePresenter messagePresenter,
                   MicBasePresenter micPresenter,
                   ViewGroup portraitContainer,
                   ViewGroup landscapeContainer,
                   PanelFactory panelFactory,
                   MicPanelFactory micPanelFactory) {
        this.portraitContainer = portraitContainer;
        this.landscapeContainer = landscapeContainer;
        this.messagePresenter = messagePresenter;
        this.micPresenter = micPresenter;
        this.episode = episode;
        this.liveInfo = liveInfo;
        this.panelFactory = panelFactory;
        this.micPanelFactory = micPanelFactory;
    }

    @Override
    public void onOrientationChanged(int landOrientation) {
        this.isPortrait = ViewUtils.isLandscapeOrientation(landOrientation);
        if (isPortrait) {
            showPortrait();
        } else {
            showLandscape();
        }
        // Runs after the layout is shown, so the callback reaches the panel that is now visible.
        if (pendingCallback != null) {
            setPendingCallback(pendingCallback);
        }
    }

    @Override
    public void updateOnlineCount(int count) {
        // Episodes with the "shjn" prefix never show an online count, because a count forced to 0
        // hides the portrait label. Example: 12 shows "12人在线", while 0 or a negative count sets
        // GONE.
        if (StringUtils.equals(episode.getKePrefix(), "shjn")) {
            count = 0;
        }

        if (portraitBinding != null) {
            portraitBinding.landOnlineUserCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            portraitBinding.landOnlineUserCount.setText(String.format("%s人在线", count));
        }
        if (landscapeBinding != null
                && landscapeBinding.tabLayout.getTabAt(0) != null
                && landscapeBinding.tabLayout.getTabAt(0).getCustomView() instanceof ChatTabMsgCustomView) {
            ((ChatTabMsgCustomView) landscapeBinding.tabLayout.getTabAt(0).getCustomView()).setOnlineCount(count);
        }
    }

    @Override
    public void updateTeacherLabel(boolean shouldDisplay) {
        // The first tab's custom view is cast without a check; this relies on the show methods
        // having run setupTabs whenever a binding exists.
        if (portraitBinding != null) {
            ((ChatTabMsgCustomView) portraitBinding.tabLayout.getTabAt(0).getCustomView())
                    .setTitle(getTabTitle(shouldDisplay));
        }
        if (landscapeBinding != null) {
            ((ChatTabMsgCustomView) landscapeBinding.tabLayout.getTabAt(0).getCustomView())
                    .setTitle(getTabTitle(shouldDisplay));
        }
    }

    public View getChatTabView() {
        return portraitBinding == null ? null : portraitBinding.tabLayout.getTabAt(0).getCustomView();
    }

    /**
     * Applied to each layout's filter view. Dismissal clears filterSelected, and the two options
     * switch the presenter between all and filtered messages, each reporting a click event with
     * the live info's width and height.
     */
    public final void bindFilterListener(boolean isLandscape, ChatMsgFilterView msgFilterView) {
        msgFilterView.applyCompactLayout(isLandscape);
        msgFilterView.setOnFilterListener(new ChatMsgFilterView.FilterListener() {
            @Override
            public void onDismissed() {
                filterSelected = false;
            }

            @Override
            public void onSecondOptionClicked() {
                messagePresenter.showFilteredMessages();
                EventBuilder.track(episode, "fb_course_live_click", "chat.teacher", liveInfo.getWidth(), liveInfo.getHeight());
            }

            @Override
            public void onFirstOptionClicked() {
                messagePresenter.showAllMessages();
                EventBuilder.track(episode, "fb_course_live_click", "chat.all", liveInfo.getWidth(), liveInfo.getHeight());
            }
        });
    }

    public final void setupTabs(boolean isLandscape,
                           TabLayout tabLayout,
                           ChatMsgFilterView msgFilterView,
                           ViewPager viewPager) {
        // Only tabs 0 and 1 get custom views; the tabs already exist because setupViewPager ran
        // setupWithViewPager, which creates one tab per adapter page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                if (i == 0) {
                    ChatTabMsgCustomView customView = new ChatTabMsgCustomView(tabLayout.getContext());
                    // On the message page a click toggles the filter: a hidden filter is opened
                    // with the option that matches the presenter's current filtering, and
                    // filterSelected is set; a visible one is hidden. From the mic page the click
                    // only moves to the message page.
                    customView.setOnClickListener((v) -> {
                        if (viewPager.getCurrentItem() == 0) {
                            if (msgFilterView.getVisibility() == View.GONE) {
                                customView.setArrowState(true);
                                msgFilterView.setSelectedOption(
                                        !messagePresenter.isFiltered()
                                );
                                filterSelected = true;
                            } else {
                                customView.setArrowState(false);
                                msgFilterView.hide();
                            }
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    customView.applyCompactLayout(isLandscape);
                    customView.setTitle(getTabTitle(messagePresenter.isFiltered()));
                    // Must come before the height change below, which reads layout params that
                    // exist only once the view is attached to the tab; -1 is MATCH_PARENT, so the
                    // view fills the tab's height.
                    tab.setCustomView(customView);
                    ((LinearLayout.LayoutParams) customView.getLayoutParams()).height = -1;
                } else if (i == 1) {
                    ChatTabMicCustomView customView = new ChatTabMicCustomView(tabLayout.getContext());
                    customView.setOnClickListener((v) -> {
                        viewPager.setCurrentItem(1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    customView.applyCompactLayout(isLandscape);
                    tab.setCustomView(customView);
                    ((LinearLayout.LayoutParams) customView.getLayoutParams()).height = -1;
                }
            }
        }
        // Custom views that implement BooleanCallback are told true when their tab becomes
        // selected and false when it loses selection; reselection does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof BooleanCallback) {
                    ((BooleanCallback) tab.getCustomView()).onToggle(true);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof BooleanCallback) {
                    ((BooleanCallback) tab.getCustomView()).onToggle(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final String getTabTitle(boolean isFiltered) {
        return isFiltered ? "老师" : "聊天";
    }

    public final void setupViewPager(TabLayout tabLayout, ViewPager viewPager, View msgView, View micView) {
        // The message view is page 0 and the mic view page 1. setupWithViewPager at the end builds
        // the tabs from this adapter, so it must follow setAdapter and come before setupTabs.
        viewPager.setAdapter(new PanelPagerAdapter(msgView, micView));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    public void pausePanel() {
        // With isPortrait false, or with no portrait panel yet, the landscape panel is scrolled if
        // it exists; with neither panel nothing happens.
        if (isPortrait && portraitPanel != null) {
            portraitPanel.scrollToBottom();
        } else if (landscapePanel != null) {
            landscapePanel.scrollToBottom();
        }
    }

    public void showPortrait() {
        if (portraitBinding == null) {
            // The outer chat layout is attached to portraitContainer at once, and the
            // message-and-mic binding is bound to its root, so both bindings share one view tree.
            VideoChatViewBinding chatBinding = VideoChatViewBinding
                    .inflate(LayoutInflater.from(portraitContainer.getContext()), portraitContainer, true);
            portraitBinding = VideoChatMsgAndMicViewBinding.bind(chatBinding.getRoot());
            portraitPanel = panelFactory.createPanel(true);
            // The portrait mic panel gets the chat layout's teacher container as its parent; the
            // landscape one gets null.
            portraitMicPanel = micPanelFactory.createMicPanel(1, true, micPresenter,
                    chatBinding.videoLandTeacherContainer);
            setupViewPager(portraitBinding.tabLayout, portraitBinding.viewPager,
                    portraitPanel.getView(), portraitMicPanel.getView());
            setupTabs(true, portraitBinding.tabLayout, portraitBinding.msgFilterView,
                    portraitBinding.viewPager);
            bindFilterListener(true, portraitBinding.msgFilterView);
        }
        // Runs on every call, not just the first, so switching back to portrait points both
        // presenters at the portrait panels again.
        messagePresenter.setChatView(this);
        messagePresenter.addView(portraitPanel);
        micPresenter.setMicView(portraitMicPanel);
        portraitBinding.viewPager.setCurrentItem(pageIndex);
        // Restores the shared filter state: the filter is reopened with the presenter's current
        // option if it was open, and hidden otherwise.
        if (filterSelected) {
            portraitBinding.msgFilterView.setSelectedOption(
                    !messagePresenter.isFiltered()
            );
        } else {
            portraitBinding.msgFilterView.hide();
        }
    }

    public void showLandscape() {
        if (landscapeBinding == null) {
            landscapeBinding = VideoChatMsgAndMicViewBinding
                    .inflate(LayoutInflater.from(landscapeContainer.getContext()), landscapeContainer);
            landscapePanel = panelFactory.createPanel(false);
            landscapeMicPanel = micPanelFactory.createMicPanel(1, false, micPresenter, null);
            setupViewPager(landscapeBinding.tabLayout, landscapeBinding.viewPager,
                    landscapePanel.getView(), landscapeMicPanel.getView());
            setupTabs(false, landscapeBinding.tabLayout, landscapeBinding.msgFilterView,
                    landscapeBinding.viewPager);
            bindFilterListener(false, landscapeBinding.msgFilterView);
        }
        messagePresenter.setChatView(this);
        messagePresenter.addView(landscapePanel);
        micPresenter.setMicView(landscapeMicPanel);
        landscapeBinding.viewPager.setCurrentItem(pageIndex);
        if (filterSelected) {
            landscapeBinding.msgFilterView.setSelectedOption(
                    !messagePresenter.isFiltered()
            );
        } else {
            landscapeBinding.msgFilterView.hide();
        }
    }

    public void setPendingCallback(Callback<Void> callback) {
        // Stored before delivery so onOrientationChanged can pass it again; it goes to the
        // portrait panel when isPortrait is true and that panel exists, else to the landscape
        // panel if present.
        pendingCallback = callback;
        if (isPortrait && portraitPanel != null) {
            portraitPanel.loadMore(callback);
        } else if (landscapePanel != null) {
            landscapePanel.loadMore(callback);
        }
    }


    /**
     * Fixed two-page adapter over two prebuilt views; the show methods pass the message view as
     * portraitView, page 0, and the mic view as landscapeView, page 1.
     */
    public static class PanelPagerAdapter extends PagerAdapter {
        public final View portraitView;
        public final View landscapeView;

        public PanelPagerAdapter(View portraitView, View landscapeView) {
            super();
            this.portraitView = portraitView;
            this.landscapeView = landscapeView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The same two view objects are reused, and a view can have only one parent, so a
            // destroyed page must leave the container before it can be instantiated again.
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = position == 0 ? portraitView : landscapeView;
            ViewUtils.addMatchParent(container, itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is the
            // match.
            return view == object;
        }
    }

    public interface PanelFactory {
        MessageListView createPanel(boolean isPortrait);
    }

    public interface MicPanelFactory {
        MicQueueListener createMicPanel(int micType, boolean isLandscape,
                               MicBasePresenter micPresenter, ViewGroup parent);
    }
}
