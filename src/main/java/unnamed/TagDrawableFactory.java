package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.SpecialIdentity;

/**
 * The small icons set in a lecture's texts: a discount's icon and a special identity's badge. Each
 * that has an icon gets a plain solid badge (gold for a discount, blue for an identity), sized for
 * a line of text; none gives null.
 */
public class TagDrawableFactory {

    public static Drawable discountIcon(Lecture.Discount discount) {
        return discount == null || TextUtils.isEmpty(discount.getIcon()) ? null : badge(0xFFC88D40);
    }

    public static Drawable identityIcon(SpecialIdentity identity) {
        return identity == null || TextUtils.isEmpty(identity.getIcon()) ? null : badge(0xFF3C7CFC);
    }

    public static Drawable badge(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils2.dp2px(2.0f));
        int size = DensityUtils2.dp2px(14.0f);
        drawable.setSize(size, size);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
