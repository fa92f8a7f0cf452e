/*
 * Static hooks for a SalesElementHolder's lifecycle: reset, bind, release, measure, shown, hidden
 * and clicked. Every body is empty, so calling them changes nothing.
 */
package unnamed;

import com.vallenix.android.business.sales_view.SalesElement;

public final class SalesElementActions {
    public static void reset(SalesElementHolder holder) {
    }

   public static void bindElement(SalesElementHolder holder,SalesElement element) {
    }

    public static void release(SalesElementHolder holder) {
    }

    public static void measureElement(SalesElementHolder holder, SalesElement element, int widthMeasureSpec, int heightMeasureSpec) {
    }

    public static void onElementShown(SalesElementHolder holder, SalesElement element) {
    }

    public static void onElementHidden(SalesElementHolder holder, SalesElement element) {
    }

    public static void onElementClicked(SalesElementHolder holder, SalesElement element) {
    }

}
