package unnamed;

import com.vallenix.android.moment.invisible.Invisible;

/**
 * What a hidden (deleted) item's row offers: with a callback, a feedback button that hands it the
 * item; without one, none.
 */
public class InvisibleListener {

    public final Callback<Invisible> callback;

    public InvisibleListener(Callback<Invisible> callback) {
        this.callback = callback;
    }
}
