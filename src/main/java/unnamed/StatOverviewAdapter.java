/*
 * Turns one StudyStat into four fixed rows and binds each to its item layout. The public bind
 * builds the rows and hands them to the base adapter through replaceItems, and the overriding bind
 * fills one row's title, number, unit and icon.
 */
package unnamed;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.data.StudyStat;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordCalendarStatOverviewItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The four totals over the word calendar's chart: words learned today and in all, study time today
 * and in all (minutes, or hours from an hour on).
 */
public class StatOverviewAdapter extends BaseAdapter<StatOverviewAdapter.Item, KaoyanRecitewordCalendarStatOverviewItemBinding> {

    /**
     * One prepared row: every value is already text, and icon is a drawable resource id.
     */
    public static class Item {
        public final String title;
        public final String count;
        public final String unit;
        public final int icon;

        public Item(String title, String count, String unit, int icon) {
            this.title = title;
            this.count = count;
            this.unit = unit;
            this.icon = icon;
        }
    }

    public StatOverviewAdapter() {
        super(KaoyanRecitewordCalendarStatOverviewItemBinding.class);
    }

    /**
     * Returns this so the call can be chained after construction; each call replaces all rows, in
     * the order today's words, total words, today's time, total time.
     */
    public StatOverviewAdapter bind(StudyStat stat) {
        List<Item> items = new ArrayList<>();
        items.add(new Item("今日学习", String.valueOf(stat.getTodayCnt()), "词", R.drawable.kaoyan_reciteword_calendar_stat_words));
        items.add(new Item("累计学习", String.valueOf(stat.getTotalCnt()), "词", R.drawable.kaoyan_reciteword_calendar_stat_words));
        // Value and unit are computed from the same seconds with the same flag, so the number and
        // its unit agree.
        items.add(new Item("今日时长", DurationFormatter.formatValue(stat.getTodaySecs(), true),
                DurationFormatter.formatUnit(stat.getTodaySecs(), true), R.drawable.kaoyan_reciteword_calendar_stat_time));
        items.add(new Item("累计时长", DurationFormatter.formatValue(stat.getTotalSecs(), true),
                DurationFormatter.formatUnit(stat.getTotalSecs(), true), R.drawable.kaoyan_reciteword_calendar_stat_time));
        replaceItems(items);
        return this;
    }

    @Override
    public void bind(KaoyanRecitewordCalendarStatOverviewItemBinding binding, Item item) {
        binding.title.setText(item.title);
        binding.count.setText(item.count);
        binding.countUnit.setText(item.unit);
        binding.icon.setImageResource(item.icon);
    }
}
