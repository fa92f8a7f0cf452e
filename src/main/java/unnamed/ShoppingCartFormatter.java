package unnamed;

import android.content.Context;
import android.util.Pair;

import com.vallenix.android.business.ke.data.Goods;

import java.util.concurrent.TimeUnit;

/**
 * The texts of a goods row in the live room's cart: title, subtitle and price as the course home's
 * goods cards show them, the promotion slogan, the buy limit and the sale state with its countdown.
 */
public final class ShoppingCartFormatter {

    private ShoppingCartFormatter() {
    }

    public static CharSequence getTitle(Context context, Goods goods) {
        GoodsViewData data = GoodsViewDataFactory.create(context, goods);
        return data == null ? "" : data.getTitle();
    }

    public static CharSequence getSubtitle(Goods goods) {
        GoodsViewData data = GoodsViewDataFactory.create(null, goods);
        return data == null ? "" : data.getSubtitle();
    }

    public static CharSequence getPrice(Goods goods) {
        GoodsViewData data = GoodsViewDataFactory.create(null, goods);
        return data == null ? "" : data.getPriceInfo();
    }

    public static String getPromotion(Goods goods) {
        return goods.getPromotionSlogan();
    }

    /** "限售N人" when the goods has a buy limit, else empty. */
    public static String getLimit(Goods goods) {
        long limit = sale(goods)[3];
        return limit > 0 ? String.format("限售%s人", limit) : "";
    }

    /**
     * The sale state as the server gives it, moved on by the clock (SpanTextHelper.resolveSaleStatus):
     * 2 before the sale starts, 0 on sale, 1 sold out, -1 stopped.
     */
    public static int getSaleState(Goods goods) {
        long[] sale = sale(goods);
        return SpanTextHelper.resolveSaleStatus((int) sale[0], System.currentTimeMillis(), sale[1], sale[2]);
    }

    /**
     * The sale state's badge and what goes beside it: before the start "距开售" with the start time
     * to count down to, on sale within a day of the stop "距停售" with the stop time, stopped
     * "已停售", sold out "已售罄"; else no badge.
     */
    public static Pair<String, Object> getSaleStatus(Goods goods) {
        long[] sale = sale(goods);
        long now = System.currentTimeMillis();
        switch (getSaleState(goods)) {
            case 2:
                return new Pair<>("距开售", sale[1]);
            case 0:
                if (sale[2] > now && sale[2] - now <= TimeUnit.DAYS.toMillis(GoodsViewDataFactory.STOP_NOTICE_DAYS)) {
                    return new Pair<>("距停售", sale[2]);
                }
                return new Pair<>("", null);
            case 1:
                return new Pair<>("已售罄", "");
            case -1:
                return new Pair<>("已停售", "");
            default:
                return new Pair<>("", null);
        }
    }

    /** The summary's sale status, start and stop time and buy limit; zeros for a type without one. */
    private static long[] sale(Goods goods) {
        switch (goods.getContentType()) {
            case 0:
                Goods.LectureSummary l = goods.getLectureSummary();
                return l == null ? new long[4] : new long[]{l.getSaleStatus(), l.getStartSaleTime(), l.getStopSaleTime(), l.getStudentLimit()};
            case 3:
                Goods.LectureSetSummary s = goods.getLectureSetSummary();
                return s == null ? new long[4] : new long[]{s.getSaleStatus(), s.getStartSaleTime(), s.getStopSaleTime(), s.getStudentLimit()};
            case 14:
                Goods.LectureSPUSummary p = goods.getLectureSPUSummary();
                return p == null ? new long[4] : new long[]{p.getSaleStatus(), p.getStartSaleTime(), p.getStopSaleTime(), p.getStudentLimit()};
            case 13:
                Goods.GuideContentSummary g = goods.getGuideContentSummary();
                return g == null ? new long[4] : new long[]{g.getSaleStatus(), g.getStartSaleTime(), g.getStopSaleTime(), g.getStudentLimit()};
            default:
                return new long[4];
        }
    }
}
