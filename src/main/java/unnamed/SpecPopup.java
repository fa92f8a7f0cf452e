package unnamed;

import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec picker of a sale page, anchored to a text of the page: one popup a spec label, in
 * order; picking an enabled item selects it (in place of the label's other items) and goes on to
 * the next label. The listener hears each pick.
 */
public class SpecPopup {
    public final FbActivity activity;
    public final SpecSelector.Listener listener;
    public List<Spec> specs;
    public List<SpecOption> chosen;

    public SpecPopup(FbActivity activity, SpecSelector.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** A detail whose specs the user hasn't chosen yet, with a label that offers a choice. */
    public static boolean hasSpecs(LectureSPUDetail detail) {
        if (detail.isHasUserChosenLabels() || detail.getLabels() == null) {
            return false;
        }
        for (Spec spec : detail.getLabels()) {
            if (spec.getSpecItems() != null && spec.getSpecItems().size() > 1) {
                return true;
            }
        }
        return false;
    }

    public void show(TextView anchor) {
        LectureSPUDetail detail = ((DetailViewModelOwner) activity).get().getDetailLiveData().getValue();
        specs = detail == null || detail.getLabels() == null ? new ArrayList<>() : detail.getLabels();
        chosen = new ArrayList<>();
        for (int i = 0; i < specs.size(); i++) {
            chosen.add(null);
        }
        showLevel(anchor, 0);
    }

    public final void showLevel(TextView anchor, int level) {
        if (level >= specs.size()) {
            return;
        }
        Spec spec = specs.get(level);
        if (spec.getSpecItems() == null) {
            listener.onItemChosen(null, chosen, level);
            showLevel(anchor, level + 1);
            return;
        }
        PopupMenu popup = new PopupMenu(activity, anchor);
        Menu menu = popup.getMenu();
        for (int i = 0; i < spec.getSpecItems().size(); i++) {
            SpecItem item = spec.getSpecItems().get(i);
            menu.add(Menu.NONE, i, i, spec.getLabelTitle() + " · " + item.getName()).setEnabled(item.isEnable());
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            SpecItem picked = spec.getSpecItems().get(menuItem.getItemId());
            for (SpecItem item : spec.getSpecItems()) {
                item.setSelected(item == picked);
            }
            chosen.set(level, new SpecOption(spec, picked));
            listener.onItemClicked(null, chosen, level);
            listener.onItemChosen(null, chosen, level);
            showLevel(anchor, level + 1);
            return true;
        });
        popup.show();
    }
}
