/*
 * Header row for a topic list: the view is inflated once per holder, and bind fills the cover,
 * stick-top marker, highlighted title, description and counts from a Topic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;

import java.util.Locale;

public class TopicHeadViewHolder extends RecyclerView.ViewHolder {

    public TopicHeadViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_topic_head, parent, false));
    }

    public void bind(Topic topic) {
        // A null topic leaves the previously bound content unchanged.
        if (topic == null) {
            return;
        }
        ViewHelper viewHelper = new ViewHelper(itemView);
        viewHelper.loadImage(R.id.cover, topic.getPicUrl(), R.drawable.moment_place_holder);
        viewHelper.setVisibility(R.id.top, topic.getIsStickTop() ? View.VISIBLE : View.GONE);
        viewHelper.setText(R.id.title, TopicTextUtils.highlight(topic.getName(), topic.getHighlights()));
        viewHelper.setText(R.id.subtitle, topic.getDesc());
        // Locale.CHINESE fixes how the numbers are formatted; readNum 12 and postNum 3 give "12
        // 浏览・3 讨论".
        viewHelper.setText(R.id.desc, String.format(Locale.CHINESE, "%d 浏览・%d 讨论", topic.getReadNum(), topic.getPostNum()));
    }
}
