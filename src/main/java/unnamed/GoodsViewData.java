/*
 * Holds the values a goods card binds, built by GoodsViewDataFactory, in final fields whose
 * getters return them as stored.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Teacher;

import java.util.List;

/**
 * What a goods card shows: its title and subtitle, its price and sale texts, its teachers and its
 * highlight tags (see GoodsViewDataFactory).
 */
public class GoodsViewData {
    public final String title;
    public final String subtitle;
    /**
     * A CharSequence so styled text can be passed, e.g. ¥99 or ¥99-199 from the factory's price.
     */
    public final CharSequence priceInfo;
    /**
     * The factory gives empty text when there is nothing to say about the sale.
     */
    public final CharSequence saleInfo;
    /**
     * Stored as given, not copied, so later changes to the caller's list show on the card.
     */
    public final List<Teacher> teachers;
    public final List<Highlight> highlights;

    public GoodsViewData(String title, String subtitle, CharSequence priceInfo, CharSequence saleInfo,
                         List<Teacher> teachers, List<Highlight> highlights) {
        this.title = title;
        this.subtitle = subtitle;
        this.priceInfo = priceInfo;
        this.saleInfo = saleInfo;
        this.teachers = teachers;
        this.highlights = highlights;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CharSequence getPriceInfo() {
        return priceInfo;
    }

    public CharSequence getSaleInfo() {
        return saleInfo;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }
}
