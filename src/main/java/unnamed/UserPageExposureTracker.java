/*
 * Reports which user rows of a RecyclerView were on screen and for how long. start records pageId,
 * collects the rows visible now and attaches scrollListener. Each time scrolling settles, the rows
 * gathered since the last settle go out as one event with the elapsed seconds, and the rows now
 * visible start a new batch. pendingExposures holds the current batch and pageStartTime the moment
 * it began.
 */
package unnamed;

import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 统计个人首页数据曝光
 */
public class UserPageExposureTracker {

    public static void reportEvent(EventBuilder2 event, String lastPageId) {
        UserActionUploader.upload(event, lastPageId);
    }

    /**
     * A set, so a row seen at several scroll positions is added once per batch, by equals.
     */
    public Set<UserMainPageInfo> pendingExposures = new HashSet<>();
    public long pageStartTime; // 记录SystemClock.elapsedRealtime()
    public String pageId;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 判断RecyclerView滚动结束时进行曝光收集
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // Other adapters are ignored, and their rows are never collected.
            if (!(recyclerView.getAdapter() instanceof BaseItemAdapter)) {
                return;
            }
            // Flushing before collecting gives the old batch its own duration; the clock then
            // restarts for the new batch.
            flushExposures();
            collectVisible(recyclerView, pendingExposures);
            pageStartTime = SystemClock.elapsedRealtime();
        }
    };

    public final void collectVisible(RecyclerView recyclerView, Set<UserMainPageInfo> userPageCollector) {
        if (!(recyclerView.getAdapter() instanceof BaseItemAdapter)) {
            return;
        }
        flushExposures();
        BaseItemAdapter baseAdapter = (BaseItemAdapter) recyclerView.getAdapter();
        // The cast requires a LinearLayoutManager. Example: first 2, last 5, five items gives rows
        // 2 and 3 only, since getItemCount() - 1 = 4 bounds the loop. Math.max turns a -1 first
        // position into 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // The range covers firstPosition through lastPosition inclusive, within the adapter's items
        // (its last row is the load-state row, which has no item). Only UserMainPageInfo rows are
        // counted.
        for (int i = Math.max(firstPosition, 0); i <= lastPosition && i < baseAdapter.getItemCount() - 1; i++) {
            Object obj = baseAdapter.getItem(i);
            if (obj instanceof UserMainPageInfo) {
                userPageCollector.add((UserMainPageInfo) obj);
            }
        }
    }

    public void flushExposures() {
        if (CollectionUtils.isEmpty(pendingExposures)) {
            return;
        }
        // Rounded up to whole seconds: 2500 ms gives 3.
        long duration = (long) Math.ceil((SystemClock.elapsedRealtime() - pageStartTime) * 1.0f / 1000);
        List<EventBuilder2> objects = new LinkedList<>();
        for (UserMainPageInfo userPage : pendingExposures) {
            // Rows without user info are left out, but the event is still sent even if no objects
            // remain.
            if (userPage.getUserInfo() == null) {
                continue;
            }
            EventBuilder2 object = EventFactory.createObject();
            object.put("duration", duration);
            object.put("id", userPage.getUserInfo().getUserId());
            object.put("type", 1);
            if (userPage.getUserInfo().getExtendInfo() != null) {
                object.put("reqId", userPage.getUserInfo().getExtendInfo().getReqId());
            }
            objects.add(object);
        }
        EventBuilder2 objectSet = EventFactory.createObject();
        objectSet.putList("objects", objects);
        EventBuilder2 event = EventFactory.createEvent(27);
        event.put("subjectType", 3);
        event.putString("pageId", pageId);
        event.setExtra(objectSet);
        reportEvent(event, pageId);
        // Cleared after reporting, so the next batch starts empty.
        pendingExposures.clear();
    }

    public void start(RecyclerView recyclerView, String pageId) {
        if (recyclerView == null) {
            return;
        }
        this.pageId = pageId;
        flushExposures();
        collectVisible(recyclerView, pendingExposures);
        pageStartTime = SystemClock.elapsedRealtime();
        recyclerView.addOnScrollListener(scrollListener);
    }
}
