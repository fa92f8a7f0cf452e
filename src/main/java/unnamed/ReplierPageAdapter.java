/*
 * Rows come from the items that the base adapter holds for the given page loader; each row gets a
 * fresh holder, which is then filled with the user at that row's position.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.question.replier.ReplierViewHolder;

/**
 * A list of repliers, one ReplierViewHolder a row.
 */
public class ReplierPageAdapter extends BaseItemAdapter<UserInfo, ReplierViewHolder> {

    public ReplierPageAdapter(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public ReplierViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All view types get the same holder, because viewType is never read.
        return new ReplierViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull ReplierViewHolder holder, int position) {
        holder.bindUserInfo(getItem(position));
    }
}
