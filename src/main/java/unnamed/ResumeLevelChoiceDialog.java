/*
 * Dialog that lets the user pick a region or a major for a resume and writes the choice into the
 * shared ResumeInfo object. choiceType picks the view. With 1, a region picker is shown, and its
 * result goes to household or sourceRegion depending on levelType. With 10, a major picker with a
 * hint line is shown, loaded for the resume's degree. After a pick, onFinish runs and the dialog
 * closes. The close button and the root view dismiss it without changing anything. onCreate
 * expects binding to be set by the time it runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentResumeLevelChoiceDialogBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.major.MajorView;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.region.RegionView;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ResumeLevelChoiceDialog extends BaseDialog {

    @ViewBinding
    public MomentResumeLevelChoiceDialogBinding binding;

    public FbActivity activity;
    public int levelType;
    public int choiceType;
    public ResumeInfo resumeInfo;
    public Runnable onFinish;

    public ResumeLevelChoiceDialog(@NonNull FbActivity activity,
                                   int levelType,
                                   int choiceType,
                                   ResumeInfo resumeInfo,
                                   Runnable onFinish) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.levelType = levelType;
        this.choiceType = choiceType;
        this.resumeInfo = resumeInfo;
        this.onFinish = onFinish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Clicks that reach the root view also dismiss, so the dialog can be closed outside the
        // picker content.
        binding.getRoot().setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View targetView = null;
        if (choiceType == 1) {
            // Region mode hides the description area, which only the major mode uses.
            binding.descContainer.setVisibility(View.GONE);

            RegionView regionView = new RegionView(activity);
            regionView.setOnSelectOverListener(selected -> {
                // For any levelType other than 2 or 17, the selection is dropped, but onFinish
                // still runs and the dialog still closes.
                if (levelType == 2) {
                    resumeInfo.household = selected;
                } else if (levelType == 17) {
                    resumeInfo.sourceRegion = selected;
                }
                if (onFinish != null) {
                    onFinish.run();
                }
                dismiss();
            });
            regionView.load(activity, 1, 0);
            targetView = regionView;
        } else if (choiceType == 10) {
            binding.descContainer.setVisibility(View.VISIBLE);
            binding.desc.setText("此处参照教育部公布的专业目录");

            MajorView majorsView = new MajorView(activity);
            majorsView.setOnSelectOverListener((major) -> {
                resumeInfo.majors = major;
                if (onFinish != null) {
                    onFinish.run();
                }
                dismiss();
            });
            // resumeInfo.degree must be non-null before choiceType 10 is used, or this call
            // throws.
            majorsView.load(activity, 10, resumeInfo.degree.getId());
            targetView = majorsView;
        }
        // A choiceType other than 1 or 10 adds no picker, leaving only the close button and an
        // empty content area.
        if (targetView != null) {
            binding.contentContainer.addView(targetView);
        }
    }
}
