package unnamed;

import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;

/** One choice of a spec picker: an item of one spec label (level). */
public class SpecOption {
    public final Spec spec;
    public final SpecItem item;

    public SpecOption(Spec spec, SpecItem item) {
        this.spec = spec;
        this.item = item;
    }
}
