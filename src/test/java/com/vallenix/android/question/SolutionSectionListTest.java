/*
 * Checks how a solution page lists its sections as their visibility changes. Three sections are
 * tracked in order: a question, a hidden video and a solution. Each section logs its name when its
 * change callback runs, and the list's rows are read after the main looper idles and the list is
 * laid out. The test expects all three loads to start once, when the page is first shown. The
 * video should then take its middle place once shown, and the question should drop out once
 * hidden.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CachedProviders;
import unnamed.RenderableItem;
import unnamed.SelectionTracker;
import unnamed.SolutionViewHolder;
import unnamed.ViewHolders;

/**
 * A question's solution page follows its sections: each section's load starts when the page first
 * shows, a section that shows after its load takes its own place among the shown ones, and a
 * section that hides drops out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SolutionSectionListTest {

    /**
     * Builds one section that shows its text in a TextView and adds that text to loads each time
     * its change callback runs.
     */
    static RenderableItem section(String text, boolean shown, List<String> loads) {
        // Every section built here gets the same constructor value.
        RenderableItem item = new RenderableItem(RenderableItem.class.hashCode());
        item.viewCreator = group -> {
            TextView view = new TextView(group.getContext());
            view.setText(text);
            return ViewHolders.createHolder(view);
        };
        item.changeCallback = it -> loads.add(text);
        item.setVisible(shown);
        return item;
    }

    /**
     * Idling the main looper first lets posted list updates run. The fixed 480×2000 measure and
     * layout then make the RecyclerView create child views, whose texts are returned in screen
     * order.
     */
    static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void sectionsShowInTheirPlaceAsTheyLoad() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> loads = new ArrayList<>();
        RenderableItem question = section("题目", true, loads);
        RenderableItem video = section("解析视频", false, loads);
        RenderableItem solution = section("解析", true, loads);
        // The tracker's order is the order the rows are expected in: question, video, solution.
        SelectionTracker tracker = new SelectionTracker().add(question).add(video).add(solution);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SolutionViewHolder page = new SolutionViewHolder(tracker, new RecyclerView.RecycledViewPool(), CachedProviders.lazy(() -> list), activity);

        // Showing the page is what starts the loads, the hidden video's included.
        activity.setContentView(page.getView());
        assertEquals(Arrays.asList("题目", "解析视频", "解析"), loads);
        assertEquals(Arrays.asList("题目", "解析"), rows(list));

        // The video appears between the other two rows, not after them.
        video.setVisible(true);
        assertEquals(Arrays.asList("题目", "解析视频", "解析"), rows(list));

        question.setVisible(false);
        assertEquals(Arrays.asList("解析视频", "解析"), rows(list));
        // loads still has three entries, so neither visibility change started a new load.
        assertTrue("the page's loads start once", page.getView() == list && loads.size() == 3);
    }
}
