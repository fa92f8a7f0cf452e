package com.vallenix.android.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.vallenix.android.paging2.pulldownrefresh.DefaultHeaderView;
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.PageCallback;
import unnamed.PageController;

/**
 * The paging rules the list screens rest on, through the shared list classes on a real layout:
 * pages follow each other as the end of the list shows, the last page stops loading, and a failed
 * load reaches the view, which can retry it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class PageControllerTest {

    /** Serves "item 0" .. "item total-1", pageSize at a time, keyed by offset. */
    static class NumbersViewModel extends BasePageViewModel<String, Integer> {
        int total;
        /** Keys whose next request fails, once each. */
        final List<Integer> failOnce = new ArrayList<>();
        final List<Integer> requestedKeys = new ArrayList<>();

        NumbersViewModel(int pageSize, int total) {
            super(pageSize);
            this.total = total;
        }

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<String> newItems) {
            return currentKey + newItems.size();
        }

        @Override
        public void loadPage(Integer key, int pageSize, PageCallback<String> callback) {
            requestedKeys.add(key);
            if (failOnce.remove(key)) {
                callback.onError(new IOException("offline"));
                return;
            }
            List<String> page = new ArrayList<>();
            for (int i = key; i < Math.min(key + pageSize, total); i++) {
                page.add("item " + i);
            }
            callback.onSuccess(page);
        }
    }

    static class TextAdapter extends BaseItemAdapter<String, RecyclerView.ViewHolder> {
        TextAdapter(PageLoader loader) {
            super(loader);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Rows taller than a fifth of the screen: a page of ten fills it.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    final PageController<String, Integer, RecyclerView.ViewHolder> controller = new PageController<>();
    View root;
    TextAdapter adapter;

    void show(NumbersViewModel viewModel) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        root = controller.inflate(activity.getLayoutInflater(), content);
        content.addView(root);
        adapter = new TextAdapter(viewModel::loadNextPage);
        controller.bind(activity, viewModel, adapter);
        idle();
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Scrolls to the load-state row below the items, as a user reaching the end does. */
    void scrollToEnd() {
        RecyclerView list = root.findViewById(R.id.list_view);
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
    }

    String footerText() {
        scrollToEnd();
        RecyclerView list = root.findViewById(R.id.list_view);
        View footer = list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
        TextView hint = footer.findViewById(R.id.paging_no_more_hint);
        return hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : "";
    }

    @Test
    public void pagesFollowAsTheListEndShowsAndStopAfterTheLast() {
        NumbersViewModel viewModel = new NumbersViewModel(10, 25);
        show(viewModel);
        // The first page fills the screen: nothing more is asked for until the end shows.
        assertEquals(Arrays.asList(0), viewModel.requestedKeys);
        assertEquals(10, adapter.getDataCount());

        scrollToEnd();
        scrollToEnd();
        // Each page was asked for from where the one before ended, and appended.
        assertEquals(Arrays.asList(0, 10, 20), viewModel.requestedKeys);
        assertEquals(25, adapter.getDataCount());
        assertEquals("item 0", adapter.getItem(0));
        assertEquals("item 24", adapter.getItem(24));
        assertEquals(LoadState.LOAD_FINISHED, viewModel.getLoadState().getValue());
        assertEquals("没有更多了", footerText());

        // A short page ended the list: asking again loads nothing.
        viewModel.loadNext();
        idle();
        assertEquals(3, viewModel.requestedKeys.size());

        // Pull-to-refresh starts over from the first page, in place of the old items.
        viewModel.total = 4;
        controller.refresh();
        idle();
        assertEquals(4, adapter.getDataCount());
        assertEquals(LoadState.LOAD_FINISHED, viewModel.getLoadState().getValue());
    }

    @Test
    public void failedLoadsReachTheViewAndRetryOnTap() {
        NumbersViewModel viewModel = new NumbersViewModel(10, 15);
        viewModel.failOnce.addAll(Arrays.asList(0, 10));
        show(viewModel);

        TextView hint = root.findViewById(R.id.hint);
        assertEquals(LoadState.INIT_LOAD_FAILED, viewModel.getLoadState().getValue());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("加载失败，点击重试", hint.getText().toString());
        assertEquals(0, adapter.getItemCount());

        hint.performClick();
        idle();
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(10, adapter.getDataCount());

        // The next page fails too: the footer offers a retry instead of asking again by itself.
        scrollToEnd();
        scrollToEnd();
        assertEquals(LoadState.LOAD_NEXT_FAILED, viewModel.getLoadState().getValue());
        assertEquals(Arrays.asList(0, 0, 10), viewModel.requestedKeys);
        assertEquals("加载失败，点击重试", footerText());

        RecyclerView list = root.findViewById(R.id.list_view);
        list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1).performClick();
        idle();
        assertEquals(15, adapter.getDataCount());
        assertEquals("item 14", adapter.getItem(14));
        assertEquals(Arrays.asList(0, 0, 10, 10), viewModel.requestedKeys);
        assertTrue(footerText().contains("没有更多"));
    }

    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A pull past the trigger refreshes once; a tap on the content while it refreshes doesn't refresh again. */
    @Test
    public void aTapWhileRefreshingDoesNotRefreshAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PullDownRefreshLayout layout = new PullDownRefreshLayout(activity);
        // The content: a row on top that takes touches, and below it an area that takes none; set up as inflating
        // the layout does.
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View row = new View(activity);
        row.setClickable(true);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        layout.addView(content);
        layout.findContentView();
        layout.addDefaultHeader();
        AtomicInteger refreshes = new AtomicInteger();
        layout.addRefreshListener(refreshes::incrementAndGet);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(layout);
        idle();

        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 200);
        touch(layout, MotionEvent.ACTION_MOVE, 400);
        touch(layout, MotionEvent.ACTION_UP, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, refreshes.get());

        touch(layout, MotionEvent.ACTION_DOWN, 450);
        touch(layout, MotionEvent.ACTION_UP, 450);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, refreshes.get());
    }

    /** Dragging on past the trigger turns the arrow up once; a move during the turn doesn't start it over. */
    @Test
    public void theArrowTurnsOnceWhileDraggingPastTheTrigger() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DefaultHeaderView header = new DefaultHeaderView(activity);
        // A frame comes each time the clock moves, so the 200 ms turn is seen partway.
        ShadowChoreographer.setPaused(true);
        header.updateState(150, 100);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        float turned = header.getBinding().arrow.getRotation();
        assertTrue(turned < 0f);
        header.updateState(160, 100);
        assertEquals(turned, header.getBinding().arrow.getRotation(), 0.01f);
    }
}
