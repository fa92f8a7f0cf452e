/*
 * Shows a consent dialog whose body text has three tappable phrases; each opens a page through
 * PrivacyRouter. Agreeing records consent with PrivacyManager and passes true to the callback,
 * while disagreeing passes false. Either choice then dismisses the dialog. Button and phrase
 * clicks are also reported to an analytics helper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.databinding.AccountLoginUserPrivacyDialogBinding;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrivacyPolicyDialog extends BaseDialog {
    public AccountLoginUserPrivacyDialogBinding binding;
    public final unnamed.Callback<Boolean> callback3;

    public PrivacyPolicyDialog(@NonNull Context context,
            DialogManager dialogManager, unnamed.Callback<Boolean> callBack3) {
        super(context, dialogManager, null);
        this.callback3 = callBack3;
    }

    public void onAgree() {
        // agreePrivacy runs before the callback, so the callback is reached only after it returns.
        PrivacyManager.agreePrivacy();
        callback3.accept(true);
        dismiss();
    }

    public void onDisagree() {
        callback3.accept(false);
        dismiss();
    }

    public int getSpanColor() {
        // Read from resources on every draw of a phrase span.
        return getContext().getResources().getColor(R.color.account_span_blue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be inflated before setupPrivacyText, which writes into binding.privacyDesc.
        binding = AccountLoginUserPrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupPrivacyText();
        // The back key and outside taps can't dismiss it; both buttons run the callback and then
        // call dismiss.
        setCancelable(false);
        binding.positiveButton.setOnClickListener(v -> {
            onAgree();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.negativeButton.setOnClickListener(v -> {
            onDisagree();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void setupPrivacyText() {
        String text = getContext().getResources().getString(R.string.account_login_privacy_dialog_desc);
        SpannableString spannableString = new SpannableString(text);

        addClickableSpan(spannableString, text, "《用户协议》", v -> {
            PrivacyRouter.showUserAgreement(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addClickableSpan(spannableString, text, "《隐私政策》", v -> {
            PrivacyRouter.showPrivacyPolicy(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addClickableSpan(spannableString, text, "《隐私条款简版》", v -> {
            PrivacyRouter.showPrivacyBrief(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the phrases
        // are styled but don't respond.
        binding.privacyDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyDesc.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    public final void addClickableSpan(SpannableString spannableString, String text, String span, View.OnClickListener listener) {
        // Only the first occurrence of span is marked. Each phrase must appear in the string
        // resource, or start becomes -1 and setSpan rejects the range.
        int start = text.indexOf(span);
        int end = start + span.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the phrase in the span color and in bold, without the default link
                // underline.
                ds.setColor(getSpanColor());
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, start, end, 0);
    }
}
