package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class SearchResultAdapter extends BaseItemAdapter<SearchQuestion, RecyclerView.ViewHolder> {
    public final Callback<Boolean> onHeaderClick;
    public final Callback<SearchQuestion> onItemClick;
    public final Callback<SearchQuestion> onDetailClick;

    public SearchResultAdapter(BaseItemAdapter.PageLoader pageLoader,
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
        // Position 0 is always the header (type 1); other positions use the base type.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is skipped. A question at adapter position 3 binds item 2 and gets
        // index 2.
        if (holder instanceof QuestionViewHolder) {
            // 有头布局的情况，要减掉一个位置
            ((QuestionViewHolder) holder).bind(getItem(position - 1), position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The header row is added only when there are questions, so an empty list shows nothing.
        // For example, 5 questions give 6 rows.
        return super.getItemCount() == 0 ? 0 : super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        // Type 1 must match the header type returned by getItemViewType.
        if (itemType == 1) {
            return new HeaderViewHolder(parent, onHeaderClick);
        }
        return new QuestionViewHolder(parent, onDetailClick, onItemClick);
    }

    public static class QuestionViewHolder extends SearchQuestionBriefViewHolder {
        public QuestionViewHolder(@NonNull ViewGroup parent,
                                  Callback<SearchQuestion> onDetailClick,
                                  Callback<SearchQuestion> onItemClick) {
            super(inflate3(parent), "", onDetailClick, onItemClick);
        }

        @Override
        public String formatResultLabel(int position) {
            // The index is zero-based and the label is one-based, so index 0 shows "第 1 题".
            return String.format(Locale.getDefault(), "第 %d 题", position + 1);
        }

        @Override
        public void reportDetailClick(SearchQuestion item, int position) {
            if (StringUtils.isNotEmpty(detailCallback)) {
                detailCallback.accept(item);
            }
            // The click id is logged before the tracked card event.
            ClickLogger.logClick(10015009L);
            reportCardClick(item, position, "查看详情");
        }

        @Override
        public void reportCardClick(SearchQuestion item, int position, String buttonName) {
            EventTracker tracker = EventTracker.newEvent();
            // card_number is the position this holder was given, not the adapter position.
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
            // The header click always passes true to onHeaderClick, then reports the view click to
            // Sensors auto-tracking.
            viewHelper.setClickListener(R.id.to_souti, v -> {
                onHeaderClick.accept(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
