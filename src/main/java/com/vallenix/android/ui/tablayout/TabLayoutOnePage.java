/*
 * Drives a tab bar from a single RecyclerView that shows several sections one after another.
 * setupWithRecyclerView stores the view, its LinearLayoutManager and a map from tab index to the
 * adapter position where that tab's section starts, then adds the tabs and two listeners.
 * Selecting a tab stops any scroll and jumps the list to that tab's section. A user drag sets
 * userScrolling, and while it is set each scroll picks the tab whose section holds the first
 * visible item. setupWithRecyclerView must succeed before any tab is selected, since scrollToTab
 * uses the stored view and manager.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabLayoutOnePage extends TabLayout {

    /**
     * 顺序显示多种内容的tab，既有tab栏又要支持中断和滑动内容自动切换 tab。多个界面由同一个 RecyclerView 展示, RecyclerView 由外部 Adapter 控制
     */

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Maps a tab index to the adapter position of the first item of that tab's section; replaced
     * by the map passed to setupWithRecyclerView.
     */
    public Map<Integer, Integer> pageOffsets = new HashMap<>();
    /**
     * Set on a touch down or move in the list and cleared by scrollToTab; scroll events change the
     * selected tab only while it is true.
     */
    public boolean userScrolling;
    /**
     * Index of the tab the bar currently shows, used to skip redundant setScrollPosition calls.
     */
    public int selectedIndex;

    public TabLayoutOnePage(Context context) {
        super(context);
    }

    public TabLayoutOnePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutOnePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithRecyclerView(RecyclerView recyclerView,
            List<String> titles, Map<Integer, Integer> offsets) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Without a LinearLayoutManager there is no first visible position to map to a tab, so
        // setup is skipped and nothing is registered.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        // Each title needs one offset entry; with null, empty or mismatched inputs, setup stops
        // before any field is changed.
        if (titles == null || offsets == null || titles.size() == 0
                || titles.size() != offsets.size()) {
            return;
        }
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.recyclerView = recyclerView;
        pageOffsets = offsets;
        // Returning false leaves the touch to the RecyclerView, so this listener only records that
        // the user, not code, is moving the list.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                userScrolling = true;
            }
            return false;
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (userScrolling) {
                    // Maps the first visible item to a tab. The offsets are sorted in descending
                    // order, the first one not above firstItem is taken, and its position is
                    // mirrored back to ascending order. With offsets {0:0, 1:5, 2:12} the list is
                    // [12, 5, 0]; firstItem 7 matches 5 at index 1, giving 3 - 1 - 1 = 1. If
                    // firstItem is below every offset, newIndex stays 0. The tab is found by the
                    // rank of its offset, so tab indices must follow the order of the offsets.
                    int firstItem = getPageLayoutManager(TabLayoutOnePage.this)
                            .findFirstVisibleItemPosition();
                    int newIndex = 0;
                    List<Integer> offsetList = new ArrayList<>();
                    offsetList.addAll(offsets.values());
                    Collections.sort(offsetList);
                    Collections.reverse(offsetList);
                    for (int itemIndex : offsetList) {
                        if (firstItem >= itemIndex) {
                            newIndex = offsetList.size() - 1 - offsetList.indexOf(itemIndex);
                            break;
                        }
                    }
                    // Only a change of section moves the tab bar, so scrolling within one section
                    // does nothing here.
                    if (TabLayoutOnePage.this.selectedIndex != newIndex) {
                        TabLayoutOnePage.this
                                .setScrollPosition(newIndex, 0, true);
                        selectedIndex = newIndex;
                    }
                }
            }
        });

        // Tabs are added before the selection listener exists, so the first tab being selected by
        // addTab does not scroll the list.
        populateTabTitles(titles);

        // Reselect is handled like select, so tapping the current tab jumps the list back to the
        // start of its section.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabSelected(Tab tab) {
                handleTabSelected(TabLayoutOnePage.this, tab);
            }

            @Override
            public void onTabReselected(Tab tab) {
                handleTabSelected(TabLayoutOnePage.this, tab);
            }
        });
    }

    public static LinearLayoutManager getPageLayoutManager(TabLayoutOnePage tabLayout) {
        return tabLayout.layoutManager;
    }

    public static void handleTabSelected(TabLayoutOnePage tabLayout, Tab tab) {
        tabLayout.scrollToTab(tab);
    }

    public final void scrollToTab(Tab tab) {
        // Stopping an ongoing fling first keeps its later scroll events from overriding the tab
        // just chosen.
        recyclerView.stopScroll();
        setScrollPosition(tab.getPosition(), 0, true);
        // Cleared after the tab bar moves so the jump below is not treated as a user scroll; the
        // next touch sets it again.
        userScrolling = false;
        selectedIndex = tab.getPosition();
        // A tab with no offset entry only updates the bar; otherwise the first item of its section
        // is placed at the top of the list with no extra offset.
        if (pageOffsets.containsKey(tab.getPosition())) {
            int targetIndex = pageOffsets.get(tab.getPosition());
            layoutManager.scrollToPositionWithOffset(targetIndex, 0);
        }
    }

    private void populateTabTitles(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            String tile = titles.get(i);
            Tab tab = newTab();
            tab.setText(tile);
            // Only the first tab is added as selected.
            addTab(tab, i == 0);
        }
    }
}
