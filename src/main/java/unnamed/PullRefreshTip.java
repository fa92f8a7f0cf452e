package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The strip above a feed that tells what a refresh brought (e.g. "推荐的内容已更新"): shown with the
 * text, then hidden again after a moment.
 */
public class PullRefreshTip {

    public static final long SHOW_MILLIS = 1500L;

    public final TextView tipView;
    public final Runnable hide;

    public PullRefreshTip(TextView tipView) {
        this.tipView = tipView;
        this.hide = () -> tipView.setVisibility(View.GONE);
    }

    public void show(String tip) {
        if (tipView == null || StringUtils.isEmpty(tip)) {
            return;
        }
        tipView.removeCallbacks(hide);
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
        tipView.postDelayed(hide, SHOW_MILLIS);
    }
}
