/*
 * A paged adapter built on BaseItemAdapter: it creates one ItemAction per row from
 * AwardListItemBinding and binds each award with the shared click listener. A row shows the prize
 * title, the win time formatted from createdTime, and a detail button only for awards that have an
 * address. The button's label depends on whether an order id is present. The button and the whole
 * row report the same award to the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.databinding.AwardListItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The award list's rows: the prize, when it was won, and for a prize sent by post the action on
 * its address (fill it in, or follow the parcel once ordered).
 */
public class AwardListPresenter extends BaseItemAdapter<LotteryRsp.UserAwardDetail, AwardListPresenter.ItemAction> {

    public interface OnAwardClickListener {
        void onAwardClick(LotteryRsp.UserAwardDetail award);
    }

    public final OnAwardClickListener listener;

    public AwardListPresenter(PageLoader pageLoader, OnAwardClickListener listener) {
        super(pageLoader);
        this.listener = listener;
    }

    @Override
    public ItemAction createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemAction(AwardListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemAction holder, int position) {
        // getItem comes from the paged base adapter, so position indexes into the items the page
        // loader has delivered.
        holder.bind(getItem(position), listener);
    }

    /** One award's row. */
    public static class ItemAction extends RecyclerView.ViewHolder {
        public final AwardListItemBinding binding;

        public ItemAction(AwardListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LotteryRsp.UserAwardDetail award, OnAwardClickListener listener) {
            binding.title.setText(award.title);
            // createdTime is read as milliseconds since the epoch and shown to the minute in the
            // default time zone, with a new formatter built on each bind.
            binding.description.setText("中奖时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(award.createdTime)));
            if (award.hasAddress) {
                binding.detailButton.setVisibility(View.VISIBLE);
                // An orderId above 0 picks the parcel-tracking label; 0 or below picks the
                // fill-in-address label.
                binding.detailButton.setText(award.orderId > 0 ? "查看物流" : "填写地址");
            } else {
                binding.detailButton.setVisibility(View.GONE);
            }
            // Both click listeners are set again on every bind, so a recycled row never reports
            // the award it showed before.
            View.OnClickListener click = v -> listener.onAwardClick(award);
            binding.detailButton.setOnClickListener(click);
            binding.getRoot().setOnClickListener(click);
        }
    }
}
