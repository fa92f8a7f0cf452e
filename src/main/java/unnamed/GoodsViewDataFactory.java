package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.salecenter.data.SaleCenterSummary;
import com.vallenix.android.business.salecenter.data.SaleGuide;

/**
 * Builds a goods card's texts from the summary that its content type carries (0 lecture, 3
 * lecture set, 14 lecture SPU, 13 guide) or from a sale guide. Prices show as "¥99" or, for a
 * range, "¥99-199"; the sale text tells when the sale opens or ends and the stock of a limited
 * sale, else how many have bought.
 */
public class GoodsViewDataFactory {

    /** Days before the stop of a sale from which the card names it. */
    public static final int STOP_NOTICE_DAYS = 1;

    /** Null for a content type without a summary, or a summary that is missing. */
    public static GoodsViewData create(Context context, Goods goods) {
        switch (goods.getContentType()) {
            case 0: {
                Goods.LectureSummary s = goods.getLectureSummary();
                if (s == null) {
                    return null;
                }
                boolean range = s.getPriceDisplayType() == SaleCenterSummary.TYPE_PRICE_DISPLAY_RANGE;
                return new GoodsViewData(s.getTitle(), s.getBrief(),
                        range ? price(s.getFloorPrice(), s.getTopPrice()) : price(s.getPayPrice(), s.getPayPrice()),
                        saleInfo(s.getStudentLimit(), s.getStudentCount(), s.getStartSaleTime(), s.getStopSaleTime()),
                        s.getTeachers(), s.getContentHighlights());
            }
            case 3: {
                Goods.LectureSetSummary s = goods.getLectureSetSummary();
                return s == null ? null : new GoodsViewData(s.getTitle(), s.getExplanation(), price(s.getFloorPrice(), s.getTopPrice()),
                        saleInfo(s.getStudentLimit(), s.getStudentCount(), s.getStartSaleTime(), s.getStopSaleTime()),
                        s.getTeachers(), s.getContentHighlights());
            }
            case 14: {
                Goods.LectureSPUSummary s = goods.getLectureSPUSummary();
                return s == null ? null : new GoodsViewData(s.getTitle(), s.getExplanation(), price(s.getFloorPrice(), s.getTopPrice()),
                        saleInfo(s.getStudentLimit(), s.getStudentCount(), s.getStartSaleTime(), s.getStopSaleTime()),
                        s.getTeachers(), s.getContentHighlights());
            }
            case 13: {
                Goods.GuideContentSummary s = goods.getGuideContentSummary();
                if (s == null) {
                    return null;
                }
                boolean range = s.getPriceDisplayType() == SaleCenterSummary.TYPE_PRICE_DISPLAY_RANGE;
                return new GoodsViewData(s.getTitle(), s.getBrief(),
                        range ? price(s.getFloorPrice(), s.getTopPrice()) : price(s.getPayPrice(), s.getPayPrice()),
                        saleInfo(s.getStudentLimit(), s.getStudentCount(), s.getStartSaleTime(), s.getStopSaleTime()),
                        s.getMockTeachers(), s.getContentHighlights());
            }
            default:
                return null;
        }
    }

    /** A guide card: its slogan under the title, and the price and sale of its sale centre. */
    public static GoodsViewData create(Context context, SaleGuide guide) {
        SaleCenterSummary sale = guide.getSaleCenter();
        CharSequence price = "";
        CharSequence saleInfo = "";
        if (sale != null) {
            price = sale.getPriceDisplayType() == SaleCenterSummary.TYPE_PRICE_DISPLAY_RANGE
                    ? price(sale.getFloorPrice(), sale.getTopPrice()) : price(sale.getPayPrice(), sale.getPayPrice());
            saleInfo = saleInfo(sale.getSalesLimit(), sale.getSales(), sale.getStartSaleTime(), sale.getStopSaleTime());
        }
        return new GoodsViewData(guide.getTitle(), guide.getMarketingSlogan(), price, saleInfo,
                guide.getTeachers(), guide.getHighlights());
    }

    public static CharSequence price(float floor, float top) {
        if (floor == top) {
            return "¥" + SaleInfoFormatter.formatNumber(floor);
        }
        return "¥" + SaleInfoFormatter.formatNumber(floor) + "-" + SaleInfoFormatter.formatNumber(top);
    }

    public static CharSequence saleInfo(int limit, int count, long startSaleTime, long stopSaleTime) {
        CharSequence text = SaleInfoFormatter.formatSaleInfo(0, limit, count, System.currentTimeMillis(),
                startSaleTime, stopSaleTime, STOP_NOTICE_DAYS, " | ");
        if (text.length() == 0 && count > 0) {
            return count + "人已购买";
        }
        return text;
    }
}
