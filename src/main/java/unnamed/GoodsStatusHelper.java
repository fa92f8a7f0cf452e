package unnamed;

import android.util.Pair;

import com.vallenix.android.business.ke.data.Lecture;

/**
 * Sale state of a lecture as the event loggers report it.
 */
public class GoodsStatusHelper {

    /**
     * The status resolved against the device clock (a pending sale past its start is on sale, an
     * open sale past its stop is expired), with its text; no lecture gives a null status and no
     * text.
     */
    public static Pair<Integer, String> getSaleStatus(Lecture lecture) {
        if (lecture == null) {
            return new Pair<>(null, "");
        }
        long now = System.currentTimeMillis();
        int status = lecture.getSaleStatus();
        if (status == Lecture.SALE_STATUS_PREPARED && now >= lecture.getStartSaleTime()) {
            status = Lecture.SALE_STATUS_AVAILABLE;
        }
        if (status == Lecture.SALE_STATUS_AVAILABLE && now > lecture.getStopSaleTime()) {
            status = Lecture.SALE_STATUS_EXPIRED;
        }
        switch (status) {
            case Lecture.SALE_STATUS_EXPIRED:
                return new Pair<>(status, "已过期");
            case Lecture.SALE_STATUS_END:
                return new Pair<>(status, "已停售");
            case Lecture.SALE_STATUS_PREPARED:
                return new Pair<>(status, "即将开售");
            default:
                return new Pair<>(status, "在售");
        }
    }
}
