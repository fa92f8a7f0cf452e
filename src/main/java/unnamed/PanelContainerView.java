/*
 * Wraps a BaseCardView's content in a FrameLayout. A state callback registered in the constructor
 * keeps the container's child and visibility in line with the panel. createView returns that
 * container and schedules a panel refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PanelContainerView extends AbstractCategory implements PanelHost {
    private final FrameLayout container;
    private final BaseCardView panel;

    public PanelContainerView(Context context, BaseCardView baseCardView) {
        this.container = new FrameLayout(context);
        this.panel = baseCardView;
        // Each state change clears the container first, so it holds at most one child.
        baseCardView.applyState(view -> {
            this.container.removeAllViews();
            // A null or non-visible view hides both this category and the container instead of
            // leaving an empty frame on screen.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                ViewUtils.addMatchWrapContent(this.container, view);
                setVisibility(View.VISIBLE);
                this.container.setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
                this.container.setVisibility(View.GONE);
            }
        }, true);
    }

    @Override
    public void setState(BaseCardView.PanelState panelState, boolean flag) {
        this.panel.applyState(panelState, false);
    }

    @Override
    public View createView() {
        // post queues the refresh on the container's message queue, so it runs after createView
        // has returned the container.
        this.container.post(this.panel::refresh);
        return this.container;
    }
}
