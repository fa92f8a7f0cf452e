/*
 * Shows a stateful view in its hint state with a fixed failure icon and a message given at
 * construction; the three views it wraps are found by id inside the given view.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.pay.R;

public class PayFailHolder extends StatefulViewHolder {

    public final String message;

    public PayFailHolder(View view, String message) {
        super(view.findViewById(R.id.pull_refresh_container),
                view.findViewById(R.id.loading),
                view.findViewById(R.id.hint));

        this.message = message;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        showHint(view, message, R.drawable.pay_fail_icon);
    }
}
