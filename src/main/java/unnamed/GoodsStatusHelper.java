package unnamed;

import android.util.Pair;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.utils.ActivityUtil;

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

    /**
     * Buys the lecture through its pay screen, where a lecture that redirects to its instructor
     * first asks whether to go there (request code 111, as the detail page's BuyUtils opens it).
     */
    public static void openInstructorPage(Activity activity, Lecture lecture, String kePrefix) {
        ActivityUtil.openLecturePay(activity, kePrefix, lecture.getId(), null, 0.0F, null, 111,
                lecture.getCourseId(), 1, lecture.getContentType(), lecture.isHasRedirectInstructor());
    }

    /**
     * The class time of the chosen lecture (its start to its end, from its class stats); no lecture
     * or no stats give an empty text.
     */
    public static CharSequence getTimeText(LectureSPUDetail detail) {
        Lecture lecture = detail.getChosenLecture();
        return lecture == null || lecture.getLectureStat() == null ? "" : SpanTextHelper.buildTimeRangeText(lecture.getStartTime(), lecture.getEndTime(), null);
    }

    /**
     * The buy bar as the sale state stands now: a paid lecture shows 已购买, a lecture on sale can
     * be bought (with 拼团 when it has a group rule), and any other state names itself on a button
     * that can't be tapped.
     */
    public static void bindBuyButtons(View buyLayout, LectureSPUDetail detail) {
        Lecture lecture = detail.getChosenLecture();
        TextView buy = buyLayout.findViewById(R.id.buy);
        View groupon = buyLayout.findViewById(R.id.buy_with_groupon);
        Pair<Integer, String> status = getSaleStatus(lecture);
        boolean onSale = lecture != null && !lecture.isPaid() && status.first == Lecture.SALE_STATUS_AVAILABLE;
        buy.setEnabled(onSale);
        buy.setText(lecture != null && lecture.isPaid() ? "已购买" : onSale ? "立即购买" : status.second);
        groupon.setVisibility(onSale && lecture.getGrouponRule() != null ? View.VISIBLE : View.GONE);
    }

    /** Each countdown tick: the buy bar again, since the sale state may have changed. */
    public static void updateStatus(View buyLayout, LectureSPUDetail detail) {
        bindBuyButtons(buyLayout, detail);
    }
}
