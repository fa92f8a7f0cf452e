/*
 * A view holder for a list header that shows an episode count and a batch-download button, whose
 * clicks go to a callback that can be set.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.ke.databinding.FavoriteEpisodeListHeaderBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FavoriteEpisodeHeaderHolder extends BindingViewHolder<FavoriteEpisodeListHeaderBinding> {
    public SingleItemAdapter.ActionCallback listener;

    public FavoriteEpisodeHeaderHolder(ViewGroup parent) {
        super(parent, FavoriteEpisodeListHeaderBinding.class);
        ((FavoriteEpisodeListHeaderBinding) this.binding).batchDownload.setOnClickListener(v -> {
            if (listener != null) {
                listener.call();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setCount(int count) {
        ((FavoriteEpisodeListHeaderBinding) this.binding).episodeCount.setText(String.format("课程数量（%d节）", count));
    }

    public void setListener(SingleItemAdapter.ActionCallback listener) {
        this.listener = listener;
    }
}
