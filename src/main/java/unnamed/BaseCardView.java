package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An item whose content may come later (after a load): setContentView(null) hides the card until
 * the content is set, and setting it tells the content callback; reload fetches it again.
 */
public abstract class BaseCardView extends ViewHolderItem {

    public View contentView;

    public void setContentView(View contentView) {
        this.contentView = contentView;
        setVisibility(contentView == null ? View.GONE : View.VISIBLE);
        if (contentView != null && contentCallback != null) {
            contentCallback.onViewChanged(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void reload() {
    }

    /** The states that the panel holding a card puts it in. */
    public enum PanelState {
    }

    public PanelState panelState;

    /** Binds the card's data to its views again; cards that show loaded data override it. */
    public void refreshView() {
    }

    public void refresh() {
        refreshView();
    }

    /** Hands each new content view to the listener; notifyNow hands the current one at once. */
    public void applyState(Callback<View> listener, boolean notifyNow) {
        setContentCallback(listener::accept);
        if (notifyNow) {
            listener.accept(getContentView());
        }
    }

    public void applyState(PanelState state, boolean animate) {
        this.panelState = state;
    }

    /** By default the card shows its content view. */
    @Override
    public View createView() {
        return getContentView();
    }

    /** Tells the content callback that the content was refilled. */
    public void onContentChanged(View view) {
        if (contentCallback != null) {
            contentCallback.onViewChanged(view);
        }
    }

    /** Frees what the content holds (players, loads) when its page goes. */
    public void release() {
    }

    /** A card with a title line above another item's view. */
    public static class TitledCard extends ViewHolderItem {
        public final Context context;
        public final String title;
        public final ViewHolderItem content;

        public TitledCard(Context context, String title, ViewHolderItem content) {
            this.context = context;
            this.title = title;
            this.content = content;
        }

        @Override
        public View createView() {
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(16);
            int padding = DensityUtils.dp2px(20);
            titleView.setPadding(padding, padding / 2, padding, padding / 2);
            card.addView(titleView);
            View contentView = content.getView();
            if (contentView != null) {
                ViewUtils.addMatchWrapContent(card, contentView);
            }
            return card;
        }
    }
}
