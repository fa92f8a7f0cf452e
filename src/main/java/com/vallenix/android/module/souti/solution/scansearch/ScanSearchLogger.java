/*
 * Connects SolutionBaseLogger to a ViewPager of search results. It calls sendLogs for a page when
 * it becomes current and flushLogs for the page being left, passing the page index as both
 * arguments.
 */
package com.vallenix.android.module.souti.solution.scansearch;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.solution.base.SolutionBaseLogger;

import java.util.List;

import unnamed.MarkRenderer;

public class ScanSearchLogger extends SolutionBaseLogger<ViewPager> {

    public ScanSearchLogger(MarkRenderer componentGroup, List<SearchQuestion> searchQuestions) {
        super(componentGroup, toLogUrls(searchQuestions));
    }

    public void bindPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Index of the page last entered; starts at 0 to match the enterPage(0) call made in
            // bindPager.
            private int current = 0;

            @Override
            public void onPageSelected(int pos) {
                // The old page is exited before current moves, so flushLogs receives the page
                // being left, not the new one.
                exitPage(current);
                current = pos;
                enterPage(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        reset();
        enterPage(0);
    }

    public final void enterPage(int pos) {
        sendLogs(pos, pos);
    }

    public final void exitPage(int pos) {
        flushLogs(pos, pos);
    }
}
