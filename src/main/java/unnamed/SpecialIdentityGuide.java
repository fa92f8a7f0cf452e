/*
 * Shows one-time guide overlays on a lecture detail page. Each guide highlights a rounded screen
 * area and places a hint image below it through GuideDialogManager. trySpecGuide and
 * tryShowTitleIconGuide check and set separate preference flags so each guide is offered once.
 * shouldShowNotify is true while either flag is unset for a detail that has the matching data.
 * Both guides are built later, from a delayed post on the view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.SpecialIdentity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ui.guide.GuideUtils;

import java.util.Collections;
import java.util.List;

public class SpecialIdentityGuide {
    public final GuideDialogManager guideManager;

    public SpecialIdentityGuide(Activity activity, GuideDialogManager.GuideListener guideListener) {
        guideManager = new GuideDialogManager(activity);
        guideManager.setListener(guideListener);
    }

    /**
     * Special identities pair with the title-icon flag and labels with the spec flag.
     */
    public static boolean shouldShowNotify(LectureSPUDetail detail) {
        return (StringUtils.isNotEmpty(detail.getSpecialIdentities()) && !BooleanPreferenceStore.get("ke.common.pref", "KEY_TITLE_ICON_NOTIFY", false)) ||
                (StringUtils.isNotEmpty(detail.getLabels()) && !BooleanPreferenceStore.get("ke.common.pref", "KEY_SPEC_NOTIFY", false));
    }

    /**
     * The highlight keeps the label's vertical extent from getViewRect but spans the screen width
     * less 7.5dp on each side.
     */
    public final void showSpecGuide(View specLabel) {
        ViewPathCache guideViewPath = new ViewPathCache();
        RectF rect = GuideUtils.getViewRect(specLabel, 0);
        int screenWidth = ScreenUtils.getRealScreenWidth();
        int horizontalPadding = DensityUtils2.dp2px(7.5f);
        rect.left = horizontalPadding;
        rect.right = screenWidth - horizontalPadding;

        RectF screenRect = new RectF(0, 0, screenWidth, ScreenUtils.getRealScreenHeight());
        guideViewPath.setPath(GuideUtils.createRoundHighlightPath(screenRect, rect, DensityUtils2.dp2px(8.0f)));

        ImageView reminderView = new ImageView(specLabel.getContext());
        reminderView.setImageResource(R.drawable.ke_spec_switcher_guide);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The hint image sits 80 raw pixels below the highlight's bottom edge; this 80 is not
        // converted from dp.
        layoutParams.topMargin = (int) (80 + rect.bottom);
        reminderView.setLayoutParams(layoutParams);
        guideViewPath.resetViews(reminderView);

        guideManager.addGuides(Collections.singletonList(guideViewPath));
    }

    /**
     * Sums the icon widths of identities whose jump path starts with the system-class rights
     * prefix, pairing the i-th replacement span with the i-th identity; identities beyond the span
     * count are ignored. Returns false and shows nothing when the list is empty, the title isn't
     * Spannable, it has no replacement spans, a matching identity has no drawable, or nothing
     * matches.
     */
    public final boolean showSystemClassGuide(TextView textView, CharSequence title, List<SpecialIdentity> specialIdentities) {
        if (StringUtils.isEmpty(specialIdentities)) {
            return false;
        }
        if (!(title instanceof Spannable)) {
            return false;
        }
        Spannable spannable = (Spannable) title;
        ReplacementSpan[] spans = spannable.getSpans(0, spannable.length(), ReplacementSpan.class);
        if (StringUtils.isArrayEmpty(spans)) {
            return false;
        }
        int spanWidth = 0;
        for (int i = 0; i < spans.length && i < specialIdentities.size(); i++) {
            SpecialIdentity identity = specialIdentities.get(i);
            if (TextUtils.isEmpty(identity.getJumpPath()) || !identity.getJumpPath().startsWith("/systemClass/rights")) {
                continue;
            }
            Drawable drawable = SpecialIdentityIcon.getIconDrawable(identity);
            if (drawable == null) {
                return false;
            }
            int spanPadding = 9;
            spanWidth += drawable.getIntrinsicWidth() + spanPadding;
        }

        // Each counted icon adds its width plus 9, so removing one 9 leaves only the gaps between
        // icons; e.g. two 40-pixel icons give 98 - 9 = 89. With no match the total is -9, which
        // fails the check below.
        int totalWidth = spanWidth - 9;

        if (totalWidth <= 0) {
            return false;
        }

        ViewPathCache guideViewPath = new ViewPathCache();
        RectF rect = GuideUtils.getViewRect(textView, 0);
        int screenWidth = ScreenUtils.getRealScreenWidth();

        rect.left = DensityUtils2.dp2px(12);
        rect.right = rect.left + totalWidth + DensityUtils2.dp2px(6);

        // The rect moves up 7dp and down by the status bar height, then gets a fixed 27dp height;
        // its width is the icon total plus 6dp, starting 12dp from the left.
        rect.top = rect.top - DensityUtils2.dp2px(7) + StatusBarUtils2.getStatusBarHeight(AppContext.get());
        rect.bottom = rect.top + DensityUtils2.dp2px(27);

        RectF screenRect = new RectF(0, 0, screenWidth, ScreenUtils.getRealScreenHeight());
        guideViewPath.setPath(GuideUtils.createRoundHighlightPath(screenRect, rect, DensityUtils2.dp2px(8.0f)));

        ImageView reminderView = new ImageView(textView.getContext());
        reminderView.setImageResource(R.drawable.ke_system_class_guide);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = (int) (80 + rect.bottom);
        reminderView.setLayoutParams(layoutParams);
        guideViewPath.resetViews(reminderView);

        guideManager.addGuides(Collections.singletonList(guideViewPath));
        return true;
    }

    public boolean trySpecGuide(View specLabel) {
        if (BooleanPreferenceStore.get("ke.common.pref", "KEY_SPEC_NOTIFY", false)) {
            return false;
        }
        // The flag is set before the guide is shown, so this guide is not offered again even if it
        // never appears.
        BooleanPreferenceStore.put("ke.common.pref", "KEY_SPEC_NOTIFY", true);
        specLabel.postDelayed(() -> showSpecGuide(specLabel), 100);
        return true;
    }

    public void tryShowTitleIconGuide(TextView titleTextView, CharSequence title, List<SpecialIdentity> specialIdentities) {
        if (BooleanPreferenceStore.get("ke.common.pref", "KEY_TITLE_ICON_NOTIFY", false)) {
            return;
        }
        // Here the flag is set only after the guide was added, so a title without matching icons
        // is tried again next time.
        titleTextView.postDelayed(() -> {
            if (showSystemClassGuide(titleTextView, title, specialIdentities)) {
                BooleanPreferenceStore.put("ke.common.pref", "KEY_TITLE_ICON_NOTIFY", true);
            }
        }, 50);
    }
}
