/*
 * Picks one of four rounded white backgrounds by the view's place in a group: the full variant
 * when both flags are set, the top or bottom variant at either end, and the mid variant otherwise.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.souti.courseset.R;

public class RoundedBackgroundHelper {
    public static void setRoundedBackground(View view, boolean isFirst, boolean isLast) {
        if(isFirst && isLast) {
            view.setBackgroundResource(R.drawable.souti_courseset_round_white_bg_12dp);
        } else if(isFirst) {
            view.setBackgroundResource(R.drawable.souti_courseset_round_white_bg_12dp_top);
        } else if(isLast) {
            view.setBackgroundResource(R.drawable.souti_courseset_round_white_bg_12dp_bottom);
        } else {
            view.setBackgroundResource(R.drawable.souti_courseset_round_white_bg_12dp_mid);
        }
    }
}
