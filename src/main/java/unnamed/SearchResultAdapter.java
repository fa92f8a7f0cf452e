/*
 * Holds two search-result adapters. The outer one extends GoodsAdapter and, while the result count
 * is positive, uses the banner row for a text row that shows the count in its own color;
 * setSearchResultCount refreshes the list only when the count changes. The nested QuestionResults
 * puts a header row at position 0 above its SearchQuestion items, so item indices shift by one.
 * Its question holders report detail, copy and card clicks through ClickLogger and EventTracker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class SearchResultAdapter extends GoodsAdapter {
    /**
     * View type of the result count row: GoodsAdapter's banner type, since the count row stands
     * where the banner would.
     */
    private static final int Item_Result_Count_ID = 10099;
    /**
     * Set it through setSearchResultCount so the list redraws; writing the field directly skips
     * the refresh.
     */
    public int searchResultCount;

    public SearchResultAdapter(String str, ArticlePredicate<Goods, Boolean> articlePredicate, ArticlePredicate<Goods, Boolean> onGuideListener) {
        super(str, articlePredicate, onGuideListener);
    }

    @Override
    public boolean hasBanner() {
        // Zero or a negative count hides the count row, because GoodsAdapter then reserves no
        // banner row.
        return this.searchResultCount > 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Count rows are the plain TextViews built in onCreateViewHolder, so the casts below hold;
        // every other row is bound by GoodsAdapter.
        if (getItemViewType(position) == Item_Result_Count_ID) {
            ((TextView) holder.itemView).setPadding(DensityUtils2.dp2px(15.0f), DensityUtils2.dp2px(15.0f), DensityUtils2.dp2px(15.0f), DensityUtils2.dp2px(15.0f));
            ((TextView) holder.itemView).setTextSize(12.0f);

            // Each setForegroundColor applies to the text appended just before it, so the count
            // (for example 12) shows in a different color from the text on either side.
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
            // Built with no styling; padding and text size are set at bind time.
            TextView view = new TextView(parent.getContext());

            // Empty anonymous subclass, needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    public void setSearchResultCount(int count) {
        // Compare before assigning, so setting the same count again (for example 5 then 5) does
        // not redraw the whole list.
        final boolean changed = this.searchResultCount != count;
        this.searchResultCount = count;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * The text search's list of questions, with a header row above them (the question search of
     * another version keeps its adapter under this name).
     */
    public static class QuestionResults extends BaseItemAdapter<SearchQuestion, RecyclerView.ViewHolder> {
        /**
         * Handed to each new holder: onDetailClick and onItemClick go to QuestionViewHolder, and
         * onHeaderClick goes to HeaderViewHolder.
         */
        public final Callback<Boolean> onHeaderClick;
        public final Callback<SearchQuestion> onItemClick;
        public final Callback<SearchQuestion> onDetailClick;

        public QuestionResults(BaseItemAdapter.PageLoader pageLoader,
                                   Callback<SearchQuestion> onDetailClick,
                                   Callback<SearchQuestion> onItemClick,
                                   Callback<Boolean> onHeaderClick) {
            super(pageLoader);
            this.onDetailClick = onDetailClick;
            this.onItemClick = onItemClick;
            this.onHeaderClick = onHeaderClick;
        }

        @Override
        public int getItemViewType(int position) {
            // createItemViewHolder turns type 1 into the header holder.
            if (position == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header holders need no binding; adapter position 3, for example, binds data index 2.
            if (holder instanceof QuestionViewHolder) {
                // 有头布局的情况，要减掉一个位置
                ((QuestionViewHolder) holder).bind(getItem(position - 1), position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // A header shows only when there are items: a base count of 0 gives 0 rows, and a base
            // count of 4 gives 5.
            return super.getItemCount() == 0 ? 0 : super.getItemCount() + 1;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
            if (itemType == 1) {
                return new HeaderViewHolder(parent, onHeaderClick);
            }
            return new QuestionViewHolder(parent, onDetailClick, onItemClick);
        }

        public static class QuestionViewHolder extends SearchQuestionBriefViewHolder {
            public QuestionViewHolder(@NonNull ViewGroup parent,
                                      Callback<SearchQuestion> onDetailClick,
                                      Callback<SearchQuestion> onItemClick) {
                super(inflateView(parent), "", onDetailClick, onItemClick);
            }

            @Override
            public String formatResultLabel(int position) {
                // Labels are one-based, so data index 0 shows as question 1.
                return String.format(Locale.getDefault(), "第 %d 题", position + 1);
            }

            @Override
            public void reportDetailClick(SearchQuestion item, int position) {
                // The detail callback may be null; the click is still logged and tracked either
                // way.
                if (onDetailClick != null) {
                    onDetailClick.accept(item);
                }
                ClickLogger.logClick(10015009L);
                reportCardClick(item, position, "查看详情");
            }

            @Override
            public void reportCardClick(SearchQuestion item, int position, String buttonName) {
                // Sends one analytics event per card click, with the position it is given, the
                // question id and the button label.
                EventTracker tracker = EventTracker.newEvent();
                tracker.putNumber("card_number", position);
                tracker.putNumber("question_id", item.getId());
                tracker.putString("button_name", buttonName);
                tracker.track("st_textsearch_result_click");
            }

            @Override
            public void reportCopyClick(SearchQuestion item, int position) {
                ClickLogger.logClick(10015008L);
                reportCardClick(item, position, "复制答案");
            }
        }

        public static class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(@NonNull ViewGroup parent, Callback<Boolean> onHeaderClick) {
                super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.souti_answer_detail_online_lesson_header, parent, false));
                ViewHelper viewHelper = new ViewHelper(itemView);
                viewHelper.setClickListener(R.id.to_souti, v -> {
                    // Always passes true; the header only signals that it was clicked. A null
                    // onHeaderClick makes this click throw a NullPointerException.
                    onHeaderClick.accept(true);
                    // Runs after the callback, reporting the click to the Sensors analytics
                    // auto-track helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }
}
