package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Goods;

public class SearchResultAdapter extends GoodsAdapter {
    /**
     * View type of the result count row. It must not clash with GoodsAdapter's view types.
     */
    private static final int Item_Result_Count_ID = 10099;
    public int searchResultCount;

    public SearchResultAdapter(String str, ArticlePredicate<Goods, Boolean> articlePredicate, ArticlePredicate<Goods, Boolean> onGuideListener) {
        super(str, articlePredicate, onGuideListener);
    }

    @Override
    public boolean hasBanner() {
        // A count of zero or less means no banner.
        return this.searchResultCount > 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The count row gets 15dp padding on every side and 12sp text, reapplied on each bind.
        if (getItemViewType(position) == Item_Result_Count_ID) {
            ((TextView) holder.itemView).setPadding(DensityUtils2.dp2px(15.0f), DensityUtils2.dp2px(15.0f), DensityUtils2.dp2px(15.0f), DensityUtils2.dp2px(15.0f));
            ((TextView) holder.itemView).setTextSize(12.0f);

            final SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("共");
            spanUtils.setForegroundColor(0xff8a9095);
            spanUtils.append(String.valueOf(searchResultCount));
            spanUtils.setForegroundColor(0xffff8700);
            spanUtils.append("条相关结果");
            spanUtils.setForegroundColor(0xff8a9095);
            ((TextView) holder.itemView).setText(spanUtils.create());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Item_Result_Count_ID) {
            // Plain TextView built in code; all styling happens in onBindViewHolder.
            TextView view = new TextView(parent.getContext());

            return new RecyclerView.ViewHolder(view) {
            };
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    public void setSearchResultCount(int count) {
        // Rebinds everything only when the count actually changes. The banner may appear or
        // vanish, so every position can shift.
        final boolean changed = this.searchResultCount != count;
        this.searchResultCount = count;
        if (changed) {
            notifyDataSetChanged();
        }
    }
}
