/*
 * Drives a payment panel. It shows or hides the pay_channel_weixin option from the current pay
 * config and shows the total as formatted text, hiding the channel area when nothing is due. The
 * pay button dispatches to the callback according to the checked radio button, and a click before
 * setCallback does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vallenix.android.business.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class PayChannelPresenter {
    public PayCallback callback;
    public RadioGroup channelGroup;
    public RadioButton weixinButton;
    public final View view;
    public ViewHelper viewHelper;

    public PayChannelPresenter(View view) {
        this.view = view;
        this.viewHelper = new ViewHelper(view);
        this.channelGroup = (RadioGroup) view.findViewById(R.id.pay_channel_group);
        this.weixinButton = (RadioButton) view.findViewById(R.id.pay_channel_weixin);
        PayConfigManager.PayConfig payConfig = PayConfigManager.getInstance().getPayConfig();
        // Weixin is hidden only when a config exists and disables it; with no config it stays
        // visible.
        this.weixinButton.setVisibility((payConfig != null && !payConfig.isWeixinEnabled()) ? View.GONE : View.VISIBLE);
        this.viewHelper.setOnClickListener(R.id.pay_btn, clickedView -> {
            onPayClicked();
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        });
    }

    // Two decimals when a hundredths part is present, one for tenths, else a whole number
    public static String formatMoney(double money) {
        // Example: 12.35 % 0.1 is about 0.05, so the result is "12.35". For 12.5 and 12.0, binary
        // rounding leaves a remainder of about 0.0999999999999993, which the upper bound excludes.
        // The later checks then give "12.5" and "12".
        if (money % 0.1d >= 0.001d && money % 0.1d < 0.099999d) {
            // Locale.CHINA fixes '.' as the decimal separator whatever the device locale is.
            return String.format(Locale.CHINA, "%.2f", Double.valueOf(money));
        }
        if (money % 1.0d >= 0.099999d) {
            return String.format(Locale.CHINA, "%.1f", Double.valueOf(money));
        }
        // The cast truncates toward zero, which is exact here only because the earlier checks
        // found no fractional part worth showing.
        return String.valueOf((int) money);
    }

    public void setCallback(PayCallback payCallback) {
        this.callback = payCallback;
    }

    public void showTotalMoney(double money) {
        this.viewHelper.setText(R.id.pay_total_money, formatMoney(money));
        // A total of zero or less hides the channel choice, although the total text is still set.
        this.viewHelper.setVisibility(R.id.pay_channel_area, money <= 0.0d ? View.GONE : View.VISIBLE);
    }

    public interface PayCallback {
        void payWithOtherChannel();

        void payWithWeixin();
    }

    public void onPayClicked() {
        if (this.callback != null) {
            // Any other checked id, including none checked (-1), goes to payWithOtherChannel.
            if (this.channelGroup.getCheckedRadioButtonId() == R.id.pay_channel_weixin) {
                this.callback.payWithWeixin();
            } else {
                this.callback.payWithOtherChannel();
            }
        }
    }
}
