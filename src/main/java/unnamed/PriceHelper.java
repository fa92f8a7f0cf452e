package unnamed;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;

/**
 * The price line of a sale page: the chosen lecture's price against its origin price, with its
 * discount tags; an SPU with no lecture chosen shows its price range.
 */
public class PriceHelper {
    public final FbActivity activity;
    public final TextView priceView;

    public PriceHelper(FbActivity activity, View rootView) {
        this.activity = activity;
        this.priceView = rootView.findViewById(R.id.price);
    }

    public void bindPrice(LectureSPUDetail detail) {
        SpanUtils sb = new SpanUtils();
        Lecture lecture = detail.getChosenLecture();
        if (lecture == null) {
            SpanTextHelper.appendFloorTopPrice(activity, sb, detail.getFloorPrice(), detail.getTopPrice());
        } else {
            SpanTextHelper.appendPriceRange(activity, sb, lecture.getOriginPrice(), lecture.getPayPrice(), Float.MAX_VALUE);
            SpanTextHelper.appendDiscountTags(sb, lecture.getDiscounts());
        }
        priceView.setText(sb.create());
    }
}
