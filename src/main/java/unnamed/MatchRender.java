/*
 * Holds the shared state of a renderer, its host and a selected flag, with setters that return
 * this so calls can chain. Subclasses must create the view and may react to the bound position.
 */
package unnamed;

import android.view.View;

public abstract class MatchRender {

    public RenderHost host;
    public boolean selected;

    public RenderHost getHost() {
        return host;
    }

    public boolean isSelected() {
        return selected;
    }

    public MatchRender setHost(RenderHost host) {
        this.host = host;
        return this;
    }

    public MatchRender setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public abstract View createView();

    /**
     * The default does nothing. Subclasses override it to react when bound to a position.
     */
    public void onBindPosition(int position) {

    }
}
