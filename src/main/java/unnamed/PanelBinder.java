/*
 * Wires analysis hints into a question description panel. bind creates or reuses a per-question
 * view model in the activity's store and tells the panel's UbbView which annotations have hints.
 * On a click on a hintable element, it shows the hint through this binder's GuideDialogManager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.analysishint.AnalysisHintUtils;
import com.vallenix.android.ubb.UbbView;

public class PanelBinder {

    public final FragmentActivity activity;
    /**
     * One dialog manager per binder; each hint click replaces its listener.
     */
    public GuideDialogManager helper;

    public PanelBinder(FragmentActivity activity) {
        this.activity = activity;
        this.helper = new GuideDialogManager(activity);
    }

    public static PanelBinder from(Fragment fragment) {
        return of(fragment.getActivity());
    }

    public static PanelBinder of(FragmentActivity activity) {
        return new PanelBinder(activity);
    }

    public void bind(QuestionDescPanel panel, final Question question) {
        AnalysisHintViewModel.Factory factory = new AnalysisHintViewModel.Factory(question);
        ViewModelProvider provider = new ViewModelProvider(activity, factory);
        // Keyed by the question id, so binding the same question again in this activity reuses the
        // same view model and its hints.
        final AnalysisHintViewModel viewModel = provider.get(String.valueOf(question.getId()), AnalysisHintViewModel.class);
        UbbView ubbView = panel.getUbbView();
        ubbView.setAnnDelegate(info -> {
            return info != null && viewModel.hasHint(info.getId());
        });
        ubbView.setElementClickListener((element, type, position) -> {
            // Hintable elements always consume the click, even when they carry no annotation.
            // Other elements return false, so the view handles them.
            if (element instanceof HintableElement) {
                BaseTagElement annotation = ((HintableElement) element).getAnnotation();
                if(annotation != null) {
                    helper.setListener(new HintListener(this, viewModel, element, ubbView));
                    AnalysisHintUtils.showHint(helper, ubbView, element, viewModel.getHint(annotation.getId()));
                }
                return true;
            }
            return false;
        });
    }
}
