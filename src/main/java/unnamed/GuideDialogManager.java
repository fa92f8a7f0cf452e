/*
 * Runs a step-by-step guide overlay in a dialog. Each step sets its path on a mask view and adds
 * its own views, and a tap anywhere on the root advances to the next step. Steps are queued into
 * one shared list sorted by getIndex: the first enqueue opens the dialog, and later ones join the
 * running guide. showStep stores a closure in nextStep, so runNextStep can also advance from
 * outside, and the listener hears each show, hide, tap and the finish.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.ui.R;
import com.vallenix.android.ui.guide.GuideMaskView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GuideDialogManager {

    public interface DialogFactory {
        Dialog createDialog(Activity activity, int themeId);
    }

    public static final DialogFactory DEFAULT_DIALOG_FACTORY = new DialogFactory() {
        @Override
        public Dialog createDialog(Activity activity, int themeId) {
            return new Dialog(activity, themeId);
        }
    };

    /**
     * Static, so one custom factory applies to every manager. A factory that returns null falls
     * back to a plain Dialog.
     */
    public static DialogFactory customDialogFactory;

    public static void setDialogFactory(DialogFactory factory) {
        customDialogFactory = factory;
    }

    public interface GuideListener {
        void onStepShow(Dialog dialog, List<ViewPathCache> steps, int index);

        void onStepHide(Dialog dialog, List<ViewPathCache> steps, int index);

        void onGuideFinish();

        void onLayoutClick();
    }

    public final Activity activity;
    public int themeRes;
    public List<ViewPathCache> steps = new LinkedList<>();
    public Runnable nextStep;
    public GuideListener listener;
    /**
     * Index of the step on screen, or -1 when no guide is showing. enqueueGuides uses it to pick
     * the steps not yet shown.
     */
    private int shownIndex = -1;

    public GuideDialogManager(Activity activity) {
        this(activity, R.style.Dialog_Transparent);
    }

    public GuideDialogManager(Activity activity, int themeRes) {
        this.activity = activity;
        this.themeRes = themeRes;
    }

    /**
     * Returns false before the first step and after the last, when nextStep is null.
     */
    public boolean runNextStep() {
        if (nextStep != null) {
            nextStep.run();
            return true;
        }
        return false;
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    public final void showGuide(Activity activity, List<ViewPathCache> steps, int maskColor) {
        if (activity.isFinishing()) {
            return;
        }

        Dialog dialog = null;
        if (customDialogFactory != null) {
            dialog = customDialogFactory.createDialog(activity, themeRes);
        }
        if (dialog == null) {
            dialog = DEFAULT_DIALOG_FACTORY.createDialog(activity, themeRes);
        }

        FrameLayout root = new FrameLayout(activity);
        GuideMaskView maskView = new GuideMaskView(activity);
        maskView.setBgColor(maskColor);
        // The mask is added before any step views, so the FrameLayout draws step views above it.
        root.addView(maskView);
        dialog.setContentView(root);
        dialog.show();
        showStep(dialog, root, maskView, steps, 0);
    }

    public final void showStep(final Dialog dialog, final FrameLayout root,
            final GuideMaskView maskView, final List<ViewPathCache> steps, final int index) {
        // Past the last step the guide ends. Clearing the list, which is the manager's own list
        // when called from enqueueGuides, lets the next enqueue open a new dialog. An empty list
        // ends at once and dismisses the dialog just shown.
        if (index >= steps.size()) {
            steps.clear();
            dialog.dismiss();
            nextStep = null;
            shownIndex = -1;

            if (listener != null) {
                listener.onGuideFinish();
            }
            return;
        }

        ViewPathCache step = steps.get(index);
        shownIndex = index;
        maskView.setPath(step.getPath());
        for (View view : step.getViews()) {
            root.addView(view);
        }

        if (listener != null) {
            listener.onStepShow(dialog, steps, index);
        }

        // Removes this step's views and shows the next one
        nextStep = () -> {
            for (View view : step.getViews()) {
                root.removeView(view);
            }

            if (listener != null) {
                listener.onStepHide(dialog, steps, index);
            }

            showStep(dialog, root, maskView, steps, index + 1);
        };
        // Each tap runs the current step's nextStep before onLayoutClick, so the listener sees the
        // state after advancing. This listener is replaced on every step.
        root.setOnClickListener(expected -> {
            runNextStep();

            if (listener != null) {
                listener.onLayoutClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(expected);
        });
    }

    public void addGuides(List<ViewPathCache> newSteps) {
        // Same as enqueueGuides with mask color 0; the color only matters when this call opens the
        // dialog.
        enqueueGuides(newSteps, 0);
    }

    public void enqueueGuides(List<ViewPathCache> newSteps, int maskColor) {
        // While a guide is running, new steps join the same list that showStep reads by position,
        // and no new dialog is opened. Only the steps after the one shown are re-sorted.
        if (!steps.isEmpty()) {
            steps.addAll(newSteps);
            // For example, while index 1 of 3 steps is shown, adding 2 steps re-sorts positions 2
            // to 4. With shownIndex -1, the whole list is sorted.
            sortSteps(steps.subList(shownIndex + 1, steps.size()));
            return;
        }

        steps.addAll(newSteps);
        sortSteps(steps);
        showGuide(activity, steps, maskColor);
    }

    public final void sortSteps(List<ViewPathCache> steps) {
        // Sorts ascending by getIndex. Collections.sort is stable, so steps with equal index keep
        // their insertion order.
        Collections.sort(steps, (left, right) -> left.getIndex() - right.getIndex());
    }
}
