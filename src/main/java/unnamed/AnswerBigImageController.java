/*
 * Overlays a full-screen, zoomable view of one answer image on the activity's content root, either
 * as a plain bitmap or with marks drawn over it. showImage and showMarks both go through
 * showBigImageView. That method attaches the overlay at most once, enables the back-press callback
 * and shows a guide dialog until its dismissal has been recorded in preferences. A back press
 * while the callback is enabled, or a direct call to removeBigImageView, detaches the overlay and
 * disables the callback, so later back presses reach the activity again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.primemanual.PrimeManualSmartpenUserAnswer;
import com.vallenix.android.question.common.render.primemanual.analysis.smartpen.ManualMarkComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AnswerBigImageController {
    public FbActivity activity;
    public BackPressedCallback backCallback;
    public ViewGroup container;

    public AnswerBigImageController(FbActivity fbActivity) {
        this.activity = fbActivity;
        this.container = (ViewGroup) fbActivity.findViewById(android.R.id.content);
        // Created disabled, so the activity's normal back handling applies until showBigImageView
        // enables it.
        BackPressedCallback backPressedCallback = new BackPressedCallback(false) {
            @Override
            public void handleBackPress() {
                AnswerBigImageController.this.removeBigImageView();
            }
        };
        this.backCallback = backPressedCallback;
        // The callback is registered once per controller instance. Enabling and disabling it is
        // the only switch used afterwards.
        fbActivity.getOnBackPressedDispatcher().addCallback(this.backCallback);
    }

    /**
     * Runs from the guide dialog's dismiss listener, so any way of closing the dialog counts as
     * having seen the guide.
     */
    public static void onGuideDismissed() {
        markGuideShown();
    }

    public static boolean isGuideShown() {
        // The flag defaults to false, so the guide appears on first use.
        return BooleanPreferenceStore.getBoolean("primemanual.analysis.smartpen", "solution.answer.bigImage.guide", Boolean.FALSE);
    }

    public static void markGuideShown() {
        BooleanPreferenceStore.putBoolean("primemanual.analysis.smartpen", "solution.answer.bigImage.guide", Boolean.TRUE);
    }

    public static void showGuideIfNeeded(FbActivity fbActivity) {
        // This check runs on every showBigImageView call. The flag is written only when the dialog
        // is dismissed, not when it is shown.
        if (!isGuideShown()) {
            new GuideDialog(fbActivity, fbActivity.getDialogManager(), null).show();
        }
    }

    public void removeBigImageView() {
        // The callback is disabled before the lookup, so the next back press goes to the activity
        // even if the overlay was already removed. A missing overlay makes the removal a no-op.
        this.backCallback.setEnabled(false);
        View findViewById = this.container.findViewById(R.id.answer_big_image_container);
        if (findViewById != null) {
            this.container.removeView(findViewById);
        }
    }

    public final void showBigImageView() {
        // Inflate the big image layout only once into the content view
        if (this.container.findViewById(R.id.answer_big_image_container) == null) {
            ViewUtils.inflateAndAttachToParent(this.container, R.layout.solution_answer_big_image);
            StatusBarUtils.setStatusBarPadding(this.container.findViewById(R.id.answer_big_image_container));
        }
        // The callback is enabled on every call, including when the overlay was already attached.
        this.backCallback.setEnabled(true);
        showGuideIfNeeded(this.activity);
    }

    public void showImage(Bitmap bitmap) {
        // The answer_big_image view in the inflated layout must be a SubsamplingScaleImageView
        // here, or the cast throws ClassCastException.
        showBigImageView();
        ((SubsamplingScaleImageView) this.activity.findViewById(R.id.answer_big_image)).setImage(ImageSource.cachedBitmap(bitmap));
    }

    public void showMarks(Bitmap bitmap, Teacher teacher, List<PrimeManualSmartpenUserAnswer.MarkData> marks, List<RectF> rects) {
        showBigImageView();
        // The same id is cast to ManualMarkComponent.MarkView here, so the inflated layout decides
        // which of showImage and showMarks can run without a ClassCastException.
        ManualMarkComponent.MarkView markView = (ManualMarkComponent.MarkView) this.activity.findViewById(R.id.answer_big_image);
        markView.setData(bitmap, marks, rects);
        // The listener is built from the same marks list that setData received, together with the
        // teacher.
        markView.setMarkListener(SmartpenScoreFactory.createMarkCallback(this.activity, marks, teacher));
    }

    public static class GuideDialog extends BaseDialog {
        public GuideDialog(@NonNull Context context, DialogManager dialogManager, BaseDialog.Callback callback) {
            super(context, dialogManager, callback);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // The whole inflated view acts as a single tap target that closes the dialog.
            View dialogView = ViewUtils.inflateWithoutRoot(getContext(), R.layout.solution_answer_big_image_guide_dialog);
            dialogView.setOnClickListener(clickedView -> {
                dismiss();
                // The click is reported to the analytics tracker after dismiss has already been
                // requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
            });
            setContentView(dialogView);
            setOnDismissListener(dialogInterface -> AnswerBigImageController.onGuideDismissed());
        }
    }
}
