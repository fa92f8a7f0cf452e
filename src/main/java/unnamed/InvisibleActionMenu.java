package unnamed;

import com.vallenix.android.moment.invisible.Invisible;

/**
 * The actions of a hidden (deleted) item's row in a plain list: its menu ("share") button.
 */
public class InvisibleActionMenu extends InvisibleListener {

    public InvisibleActionMenu(Callback<Invisible> onShare) {
        super(onShare);
    }

    public static class InvisibleActionBuilder {
        public Callback<Invisible> onShare;

        public InvisibleActionBuilder setOnShare(Callback<Invisible> onShare) {
            this.onShare = onShare;
            return this;
        }

        public InvisibleActionMenu build() {
            return new InvisibleActionMenu(onShare);
        }
    }
}
