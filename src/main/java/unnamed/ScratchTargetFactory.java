package unnamed;

import android.view.View;

/** Makes the scratch target of a plain view of a question page, under the given id. */
public class ScratchTargetFactory {

    public static ScratchTarget create(View view, String id) {
        return new ViewScratchTarget(view, id);
    }
}
