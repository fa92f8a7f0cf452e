package unnamed;

import android.util.Pair;

import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.SaleInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Texts of a sale: its price, its sale window and stock, and the buy button's state.
 */
public class SaleInfoFormatter {
    /** The buy button's states: buyable, closed (not started, ended, sold out), buyable while stock is limited. */
    public static final int STATE_BUY = 0;
    public static final int STATE_CLOSED = 1;
    public static final int STATE_LIMITED = 2;

    /** The chosen content's price; without one, the sale centre's price or price range. */
    public static CharSequence formatPrice(ContentSPUDetail spuDetail, GuideCenter.SaleCenter saleCenter) {
        if (spuDetail != null && spuDetail.isHasUserChosenContent() && spuDetail.getChosenContent() != null) {
            return "¥" + formatNumber(spuDetail.getChosenContent().getPayPrice());
        }
        if (saleCenter != null) {
            if (saleCenter.getPriceDisplayType() == GuideCenter.SaleCenter.TYPE_PRICE_DISPLAY_RANGE
                    && saleCenter.getFloorPrice() != saleCenter.getTopPrice()) {
                return "¥" + formatNumber(saleCenter.getFloorPrice()) + "-" + formatNumber(saleCenter.getTopPrice());
            }
            return "¥" + formatNumber(saleCenter.getPayPrice());
        }
        return spuDetail != null ? "¥" + formatNumber(spuDetail.getPayPrice()) : "";
    }

    public static String formatNumber(float price) {
        return price == (long) price ? String.valueOf((long) price) : String.format(Locale.US, "%.2f", price);
    }

    /**
     * The sale window and stock: when it opens (before the start), that it ended, when it ends
     * (within the last days), and the stock of a limited sale; lines joined by separator.
     */
    public static CharSequence formatSaleInfo(int status, int salesLimit, int sales, long now, long startSaleTime,
                                              long stopSaleTime, int days, String separator) {
        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
        StringBuilder text = new StringBuilder();
        if (startSaleTime > now) {
            text.append(format.format(new Date(startSaleTime))).append(" 开售");
        } else if (stopSaleTime > 0 && stopSaleTime <= now) {
            text.append("已停售");
        } else if (stopSaleTime > 0 && stopSaleTime - now < TimeUnit.DAYS.toMillis(days)) {
            text.append(format.format(new Date(stopSaleTime))).append(" 停售");
        }
        if (salesLimit > 0) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append("限售").append(salesLimit).append("份 已售").append(Math.min(sales, salesLimit)).append("份");
        }
        return text;
    }

    public static CharSequence formatSaleStatus(int status, int salesLimit, int sales, long now, long startSaleTime,
                                                long stopSaleTime, int days, String separator) {
        return formatSaleInfo(status, salesLimit, sales, now, startSaleTime, stopSaleTime, days, separator);
    }

    /** The buy button's state (see the STATE_ constants) and its text. */
    public static Pair<Integer, CharSequence> getBuyButtonState(int salesLimit, int sales, long startSaleTime, long stopSaleTime) {
        long now = System.currentTimeMillis();
        if (startSaleTime > now) {
            return new Pair<>(STATE_CLOSED, "未开售");
        }
        if (stopSaleTime > 0 && stopSaleTime <= now) {
            return new Pair<>(STATE_CLOSED, "已停售");
        }
        if (salesLimit > 0 && sales >= salesLimit) {
            return new Pair<>(STATE_CLOSED, "已售罄");
        }
        return salesLimit > 0 ? new Pair<>(STATE_LIMITED, "购买") : new Pair<>(STATE_BUY, "购买");
    }

    /** Whether the sale can be bought, and the button's text. */
    public static Pair<Boolean, String> getBuyState(SaleInfo sale) {
        Pair<Integer, CharSequence> state = getBuyButtonState(sale.getSalesLimit(), sale.getSales(),
                sale.getStartSaleTime(), sale.getStopSaleTime());
        return new Pair<>(state.first != STATE_CLOSED, state.second.toString());
    }

    /** The show event of a sale, by its state. */
    public static String getEventName(SaleInfo sale) {
        if (sale == null) {
            return "sale_show";
        }
        Pair<Integer, CharSequence> state = getBuyButtonState(sale.getSalesLimit(), sale.getSales(),
                sale.getStartSaleTime(), sale.getStopSaleTime());
        return state.first == STATE_CLOSED ? "sale_show_closed" : "sale_show_buyable";
    }
}
