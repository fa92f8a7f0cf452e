package unnamed;

import android.view.View;

/**
 * The bar at the foot of a pay page: what is to be paid, a tip under it, and the pay button.
 */
public interface PayBarView {

    void setPrice(CharSequence price);

    void setTip(CharSequence tip);

    void setOnPayClickListener(View.OnClickListener listener);
}
