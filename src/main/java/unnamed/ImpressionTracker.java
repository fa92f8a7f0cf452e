package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.topic.Topic;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports each item of a list as seen the first time its row comes on screen, under the list's
 * feeds tag: a topic as a view event (3) of the topic.
 */
public class ImpressionTracker {

    public RecyclerView recyclerView;
    public String pageId;
    public final Set<Object> reported = new HashSet<>();

    public final RecyclerView.OnChildAttachStateChangeListener listener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int position = recyclerView.getChildAdapterPosition(view);
            // The load-state row below the items holds no item.
            if (!(adapter instanceof BaseItemAdapter) || position < 0 || position >= adapter.getItemCount()
                    || adapter.getItemViewType(position) == BaseItemAdapter.VIEW_TYPE_LOAD_STATE) {
                return;
            }
            Object item = ((BaseItemAdapter<?, ?>) adapter).getItem(position);
            if (item != null && reported.add(item)) {
                report(item);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
    };

    public void report(Object item) {
        if (item instanceof Topic) {
            TopicLogger.send((Topic) item, 3, null, pageId);
        }
    }

    public void attach(RecyclerView recyclerView, String pageId) {
        this.recyclerView = recyclerView;
        this.pageId = pageId;
        recyclerView.addOnChildAttachStateChangeListener(listener);
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(listener);
            recyclerView = null;
        }
    }
}
