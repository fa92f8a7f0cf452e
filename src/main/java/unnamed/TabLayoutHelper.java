/*
 * Lifts a title bar while the selected tab's list is scrolled off its top, and runs a callback on
 * each scroll. One scroll listener is shared by all tabs. Selecting a tab hooks that listener to
 * the tab's list and sets the bar's elevation at once. From then on, each scroll of a hooked list
 * sets the elevation again and runs onScroll.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.function.IntFunction;

/**
 * Ties a tab bar to the scrolling of its pages: while the selected page's list is scrolled down,
 * the title bar lifts above it; every scroll runs onScroll.
 */
public class TabLayoutHelper {

    public static void attachScrollEffect(Window window, TabLayout tabLayout, View titleBar,
                                          IntFunction<View> pageList, Runnable onScroll) {
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any offset past the top, even 1px, gives elevation 8; back at offset 0 it drops
                // to 0.
                titleBar.setElevation(recyclerView.computeVerticalScrollOffset() > 0 ? 8f : 0f);
                onScroll.run();
            }
        };
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View list = pageList.apply(tab.getPosition());
                // Removing before adding keeps a list selected again later from holding the
                // listener twice; a view that is null or not a RecyclerView is skipped.
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).removeOnScrollListener(listener);
                    ((RecyclerView) list).addOnScrollListener(listener);
                    // Switching tabs fires no scroll, so the elevation is set here from where the
                    // new list already stands.
                    titleBar.setElevation(((RecyclerView) list).computeVerticalScrollOffset() > 0 ? 8f : 0f);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
