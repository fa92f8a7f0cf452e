package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.databinding.GreenMessageItemViewPortBinding;

/**
 * The portrait chat list of the explore room: the same messages and filter as the landscape one,
 * each on the portrait row.
 */
public class PortExploreMessageAdapter extends ExploreMessageAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(parent, GreenMessageItemViewPortBinding.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GreenMessageItemViewPortBinding binding =
                ((BindingViewHolder<GreenMessageItemViewPortBinding>) holder).binding;
        binding.content.setText(GreenMessageLandViewHolder.buildMessageText(binding.content, shown.get(position)));
    }
}
