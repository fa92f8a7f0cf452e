/*
 * Fills an order-list row from a UserOrderItem: the title, the lecture date range, the paid price,
 * the lecture's teachers and the affiliated service tags. bindOrderItem is the entry point and
 * prefers the lecture summary for the title, date and teachers. bindTeachers and
 * bindAffiliatedServices each rebuild their container's children and hide the container when there
 * is nothing to show. The container holding the teachers and the price is shown only when either
 * of them is visible, so it has to be set after both are bound.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;
import com.vallenix.android.ui.FbFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderItemBinder {

    /**
     * Inflated without attaching to the parent; the caller adds it.
     */
    public static TextView createAffiliatedView(ViewGroup parent, UserOrderItem.AffiliatedItem service) {
        TextView serviceTag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_service_option_item, parent, false);
        serviceTag.setText(service.getContentTitle());
        return serviceTag;
    }

    /**
     * Returns null for a null lecture. Otherwise gives both dates as year.month.day without zero
     * padding, joined by a hyphen, then " · " and the class-hour count followed by "课时".
     */
    public static String formatLectureTime(Lecture lecture) {
        if (lecture == null) {
            return null;
        }
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d", Locale.getDefault());
        final String startTime = sdf.format(new Date(lecture.getStartTime()));
        final String endDate = sdf.format(new Date(lecture.getEndTime()));
        final int classHours = lecture.getClassHours();
        return String.format(Locale.getDefault(), "%s-%s · %d课时", startTime, endDate, classHours);
    }

    public static void bindOrderItem(View view, UserOrderItem dataItem, boolean onlyShowCancelled) {
        if (view == null || dataItem == null) {
            return;
        }
        final ViewHelper viewHelper = new ViewHelper(view);
        // Formats the paid fee to two decimals, e.g. 99.5 becomes "实付金额  99.50", with "（已取消）"
        // appended for a cancelled order.
        String priceString = String.format((dataItem.isCanceled() ? "实付金额  %.2f（已取消）" : "实付金额  %.2f"), dataItem.getPayFee());
        // In cancelled-only mode a cancelled order shows just "已取消".
        if (onlyShowCancelled && dataItem.isCanceled()) {
            priceString = "已取消";
        }

        viewHelper.setText(R.id.title, dataItem.getLectureSummary() != null ? dataItem.getLectureSummary().getTitle() : dataItem.getContentTitle());
        // The date is hidden without a lecture summary; its text is then set to null.
        viewHelper.setVisible(R.id.date, dataItem.getLectureSummary() != null);
        viewHelper.setText(R.id.date, formatLectureTime(dataItem.getLectureSummary()));

        // The price is hidden in cancelled-only mode for orders that are not cancelled.
        viewHelper.setVisible(R.id.price, !onlyShowCancelled || dataItem.isCanceled());
        viewHelper.setText(R.id.price, priceString);

        final LinearLayout teacherList = (LinearLayout) viewHelper.findView(R.id.teacher_list);
        bindTeachers(teacherList, dataItem.getLectureSummary());

        final FbFlowLayout affiliatedServices = (FbFlowLayout) viewHelper.findView(R.id.product_services);
        bindAffiliatedServices(affiliatedServices, dataItem.getAffiliatedItems());

        final View price = viewHelper.findView(R.id.price);
        // Reads the visibility that the earlier steps set, so it must stay after bindTeachers.
        viewHelper.setVisible(R.id.teacher_price_container, (price.getVisibility() == View.VISIBLE) || (teacherList.getVisibility() == View.VISIBLE));
    }

    public static void bindAffiliatedServices(FbFlowLayout layout, List<UserOrderItem.AffiliatedItem> services) {
        if (layout == null) {
            return;
        }
        // A null or empty list hides the layout without clearing any children it already has.
        if (ObjectUtils2.isEmpty(services)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.removeAllViews();
        for (UserOrderItem.AffiliatedItem service : services) {
            // Services without a title are skipped, but the layout is still shown even if every
            // one was skipped.
            if (TextUtils.isEmpty(service.getContentTitle())) {
                continue;
            }
            View serviceTag = createAffiliatedView(layout, service);
            layout.addView(serviceTag);
        }
        layout.setVisibility(View.VISIBLE);
    }

    public static void bindTeachers(LinearLayout layout, Lecture lecture) {
        if (layout == null) {
            return;
        }
        // A missing lecture or an empty teacher list hides the layout and leaves its old children
        // in place.
        if (lecture == null || ObjectUtils2.isEmpty(lecture.getTeachers())) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.removeAllViews();
        for (final Teacher teacher : lecture.getTeachers()) {
            final View itemView = LayoutInflater.from(layout.getContext()).inflate(R.layout.pay_order_teacher_item, layout, false);
            final TextView name = itemView.findViewById(R.id.name);
            final ImageView avatar = itemView.findViewById(R.id.avatar);
            name.setText(teacher.getName());
            // Avatars load through the shared image loader, one per teacher row.
            ImageLoaderHolder.getInstance().getLoader().loadImage(avatar, teacher.getAvatar());
            layout.addView(itemView);
        }
        layout.setVisibility(View.VISIBLE);
    }
}
