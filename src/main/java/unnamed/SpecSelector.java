package unnamed;

import android.app.Dialog;

import java.util.List;

/** Picks one item of each spec label, level after level. */
public class SpecSelector {

    /**
     * chosen holds one option a level (null where none is chosen yet); index is the level just
     * picked.
     */
    public interface Listener {
        void onItemChosen(Dialog dialog, List<SpecOption> chosen, int index);

        void onItemClicked(Dialog dialog, List<SpecOption> chosen, int index);
    }
}
