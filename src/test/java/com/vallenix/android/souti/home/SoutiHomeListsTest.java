/*
 * Tests the search home's answer lists and the header's collapse rule. The list tests host
 * fragments in bare FragmentActivity instances and poll with AppLauncher.await until rows or load
 * states appear. Several tests swap a server route for a failing or empty answer and put the
 * normal answer back in a finally block, because the server is shared by every test in the run.
 * One test starts the whole app under UniTinkerApplication to reach the collect tab, and the last
 * test drives TitleScrollHelper directly with fixed offsets.
 */
package com.vallenix.android.souti.home;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.collect.home.CollectFragment;
import com.vallenix.android.module.souti.answer.collect.home.CollectListFragment;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.list.AnswerListFragment;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.UniTinkerApplication;
import com.vallenix.android.souti.home.souti.SoutiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.LoadState2;
import unnamed.TitleScrollHelper;

/**
 * The search home's answer tabs (textbooks, online lessons, the collected ones) against the stand-in
 * server, and the header rule that lets the home page when its header is collapsed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class SoutiHomeListsTest {

    static {
        // Started once when the class loads; addRoute changes to it persist until they are undone.
        StandInServer.start();
    }

    /**
     * Hosts the list in a new activity and commits it with commitNow, so the fragment's view
     * exists when show returns; the list type comes from the answer type's server type.
     */
    static AnswerListFragment show(AnswerType type) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnswerListFragment fragment = new AnswerListFragment();
        fragment.setArguments(AnswerListFragment.createArgs(type.getServerType()));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }


    @Test
    public void textbookTabListsTheServersTextbooks() {
        AnswerListFragment fragment = show(AnswerType.TEXTBOOK);
        // Polls until the first row is laid out, which means the answer has been read and bound.
        await(() -> fragment.binding.recyclerView.getLayoutManager().findViewByPosition(0) != null);

        // The textbook answer holds four items, and the first item's name and publisher show in
        // row 0.
        assertEquals(4, fragment.items.size());
        assertEquals("高等数学（第七版）上册", ((Textbook) fragment.items.get(0)).getName());
        // A page shorter than the page size is the last one.
        assertFalse(fragment.hasMore);
        View row = fragment.binding.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("高等教育出版社(第7版)", ((TextView) row.findViewById(R.id.sub_title)).getText().toString());
        // The first page is requested with startId=0.
        assertTrue(StandInServer.instance.getRequests()
                .contains("GET api.example/souti/android/answer/textbooks?startId=0"));
    }

    @Test
    public void onlineLessonTabListsLessonsWithTheirCollege() {
        AnswerListFragment fragment = show(AnswerType.ONLINE_LESSON);
        await(() -> fragment.binding.recyclerView.getLayoutManager().findViewByPosition(1) != null);

        assertEquals(3, fragment.items.size());
        View row = fragment.binding.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("军事理论", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("国防科技大学", ((TextView) row.findViewById(R.id.sub_title)).getText().toString());
    }

    @Test
    public void failedRequestLeavesAnEmptyListReadyToRetry() {
        // The online-lesson route is replaced with a 500 error for this test only; the finally
        // block restores the usual file so that later tests get lessons again.
        StandInServer.instance.addRoute("GET", "*/souti/android/answer/online-lessons", "error-code.json", 500);
        try {
            AnswerListFragment fragment = show(AnswerType.ONLINE_LESSON);
            // loading turning false marks the end of the failed request, and the list must be left
            // empty after it.
            await(() -> !fragment.loading);
            assertTrue(fragment.items.isEmpty());
            assertFalse(fragment.loading);
        } finally {
            StandInServer.instance.addRoute("GET", "*/souti/android/answer/online-lessons", "souti-online-lessons.json", 200);
        }
    }

    @Test
    public void collectListThatFailedToLoadLoadsAgainOnRefresh() {
        // The error route is set before the fragment is created, so its first load fails.
        StandInServer.instance.addRoute("GET", "*/souti/android/answer/collects/textbooks", "error-code.json", 500);
        CollectListFragment fragment = new CollectListFragment();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            fragment.setArguments(CollectListFragment.createArguments(AnswerType.TEXTBOOK.getServerType()));
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            // Waits until the paging load state becomes a LoadState2.LoadStateInfo, the state in
            // which the failed first load leaves it.
            await(() -> fragment.pagingHelper.pagingViewModel.getLoadStateLiveData().getValue() instanceof LoadState2.LoadStateInfo);
        } finally {
            // The good answer is restored before refresh is called, so the refresh below loads the
            // collected textbooks.
            StandInServer.instance.addRoute("GET", "*/souti/android/answer/collects/textbooks", "souti-collect-textbooks.json", 200);
        }
        fragment.refresh();
        await(() -> texts(fragment.binding.recyclerView).contains("线性代数（第六版）"));
    }

    /** Texts under a view, in order. */
    static List<String> texts(View root) {
        // Collects the text of every TextView that AppLauncher.views returns under root, in that
        // order.
        List<String> out = new ArrayList<>();
        for (View v : AppLauncher.views(root)) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * This test alone runs under UniTinkerApplication, because it starts the app's home screen
     * through AppLauncher.start.
     */
    @Test
    @Config(application = UniTinkerApplication.class)
    public void collectTabFromTheStartListsTheCollectedAndSaysWhenThereAreNone() throws Exception {
        // Collected lessons answer with an empty list here, so the lesson page must show its empty
        // text.
        StandInServer.instance.addRoute("GET", "*/souti/android/answer/collects/online-lessons", "empty-list.json", 200);
        try {
            FragmentActivity home = (FragmentActivity) AppLauncher.start();
            // Dismisses the dialog shown at start by clicking its button text.
            AppLauncher.clickInDialog("暂不开启");
            SoutiFragment souti = (SoutiFragment) home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SoutiFragment).findFirst().get();
            // Tab index 2 opens the collect tab.
            souti.binding.tabLayout.getTabAt(2).view.performClick();

            List<String> textbooks = new ArrayList<>();
            List<String> lessons = new ArrayList<>();
            // the collect tab's two pages, once each shows what it loaded
            await(() -> {
                // Both lists are cleared on each poll, so they hold only what the latest pass
                // found.
                textbooks.clear();
                lessons.clear();
                // The collect fragment may not exist yet, in which case the pass finds no pages
                // and polling goes on.
                CollectFragment collect = (CollectFragment) souti.getChildFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof CollectFragment).findFirst().orElse(null);
                for (Fragment page : collect == null ? new ArrayList<Fragment>() : collect.getChildFragmentManager().getFragments()) {
                    (page.requireArguments().getInt("type") == 1 ? textbooks : lessons)
                            .addAll(texts(((CollectListFragment) page).binding.recyclerView));
                }
                return !textbooks.isEmpty() && lessons.contains("暂无收藏");
            });
            assertTrue(textbooks.toString(), textbooks.contains("线性代数（第六版）") && textbooks.contains("概率论与数理统计（第五版）"));
            // A title that the textbook tab lists but the collect answer does not include must be
            // absent, which shows the page read the collects.
            assertFalse(textbooks.contains("高等数学（第七版）上册"));
            assertTrue(lessons.toString(), lessons.contains("暂无收藏"));
        } finally {
            StandInServer.instance.addRoute("GET", "*/souti/android/answer/collects/online-lessons", "souti-collect-online-lessons.json", 200);
        }
    }

    @Test
    public void headerReportsCollapseAndExpandOnceEachAtTheThreshold() {
        StringBuilder calls = new StringBuilder();
        // The threshold is 0.4, and each callback is recorded as one letter.
        TitleScrollHelper helper = new TitleScrollHelper(0.4f, new TitleScrollHelper.Callback() {
            @Override
            public void onCollapsed() {
                calls.append("C");
            }

            @Override
            public void onOffsetChanged(float percent) {
            }

            @Override
            public void onExpanded() {
                calls.append("E");
            }
        });
        // Trace: 0 reports expanded (E), 0.39 stays below the threshold and reports nothing, 0.4
        // reaches it and collapses (C), 0.9 is already collapsed and reports nothing, and 0.1
        // expands again (E), which gives "ECE".
        helper.onOffset(0f);
        helper.onOffset(0.39f);
        helper.onOffset(0.4f);
        helper.onOffset(0.9f);
        helper.onOffset(0.1f);
        assertEquals("ECE", calls.toString());
    }
}
