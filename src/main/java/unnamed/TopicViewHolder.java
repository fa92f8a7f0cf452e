/*
 * Shows one topic row with its title and discussion count. A topic whose id is in the given list
 * is shown disabled, and tapping it shows a toast instead of passing the topic to the callback.
 * bind passes an empty list, so every topic it binds is selectable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopicViewHolder extends RecyclerView.ViewHolder {
    public TopicViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_select_topic_item, viewGroup, false));
    }

    public void bind(Topic topic, Callback<Topic> callback) {
        bindWithSelection(new ArrayList<>(), topic, callback);
    }

    public void bindWithSelection(List<Integer> list, final Topic topic, final Callback<Topic> callback) {
        // z is true when the topic is selectable: the list is empty or lacks its id. The click
        // listener captures z, so a tap acts on the state from bind time.
        final boolean z = CollectionUtils.isEmpty(list) || !list.contains(topic.getId());
        ViewHelper viewHelper = new ViewHelper(this.itemView);
        viewHelper.setText(R.id.title, TopicTitles.build(topic, z));
        viewHelper.setEnabled(R.id.title, z);
        // The count is shown as the number followed by "讨论", so 12 gives "12 讨论".
        viewHelper.setText(R.id.post_num, String.format(Locale.CHINESE, "%d 讨论", Integer.valueOf(topic.getPostNum())));
        viewHelper.setEnabled(R.id.post_num, z);
        viewHelper.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (z) {
                    callback.accept(topic);
                } else {
                    ToastUtils.showShort(R.string.moment_same_topic_tip);
                }
                // Every tap is reported to analytics, whether or not the topic was accepted.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
