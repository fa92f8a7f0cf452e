package unnamed;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;

/**
 * The title of a sale page: its special identity badges (each opening its page), then the
 * title; while specs are still to be chosen, a tap on it opens the spec picker.
 */
public class TitleHelper {
    public final TextView titleView;
    public final SpecPopup popup;

    public TitleHelper(TextView titleView, SpecPopup popup) {
        this.titleView = titleView;
        this.popup = popup;
    }

    public void bind(FbActivity activity, LectureSPUDetail detail) {
        SpannableStringBuilder title = (SpannableStringBuilder) SpanTextHelper.buildTitle(activity, detail.getTitle(),
                detail.getSpecialIdentities(), null);
        titleView.setText(SpanTextHelper.applyJumpSpans(titleView, detail.getSpecialIdentities(), title, detail.getId()));
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setOnClickListener(SpecPopup.hasSpecs(detail) ? v -> popup.show(titleView) : null);
    }
}
