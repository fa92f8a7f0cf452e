package unnamed;

import android.app.Dialog;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * Follows the hint that a click on an annotated element shows: the element's text is redrawn once
 * the hint is closed.
 */
public class HintListener implements GuideDialogManager.GuideListener {

    public final PanelBinder binder;
    public final AnalysisHintViewModel viewModel;
    public final UbbElement element;
    public final UbbView ubbView;

    public HintListener(PanelBinder binder, AnalysisHintViewModel viewModel, UbbElement element, UbbView ubbView) {
        this.binder = binder;
        this.viewModel = viewModel;
        this.element = element;
        this.ubbView = ubbView;
    }

    @Override
    public void onStepShow(Dialog dialog, List<ViewPathCache> steps, int index) {
    }

    @Override
    public void onStepHide(Dialog dialog, List<ViewPathCache> steps, int index) {
    }

    @Override
    public void onGuideFinish() {
        ubbView.invalidate();
    }

    @Override
    public void onLayoutClick() {
    }
}
