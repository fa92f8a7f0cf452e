package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * A helper container class to host child widgets.
 */
public class WidgetContainer extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

    /**
     * Add a child to the container
     * @param widget child to add
     */
    public void addChild(ConstraintWidget widget) {
        // The widget is appended before leaving its old parent. Re-adding a child of this
        // container moves it to the end, because remove drops the first occurrence.
        children.add(widget);
        if (widget.M() != null) {
            // The current parent is cast to WidgetContainer; any other parent type throws
            // ClassCastException. removeChild also calls v0 on the widget.
            WidgetContainer container = (WidgetContainer) widget.M();
            container.removeChild(widget);
        }
        widget.f1(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    @Override
    public void v0() {
        // Drops the children list before the base reset.
        children.clear();
        super.v0();
    }

    public void clearChildrenRecursive() {
        if(children == null) return;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            if (child instanceof WidgetContainer) {
                WidgetContainer container = (WidgetContainer) child;
                container.clearChildrenRecursive();
            }
        }
    }

    /**
     * Remove a particular child from the container.
     * @param widget widget child to remove
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.v0();
    }

    /**
     * Remove all the children
     */
    public void removeAllChildren() {
        children.clear();
    }

    @Override
    public void z0(fl optimizer) {
        // Passes the optimizer on to every child after the container itself.
        super.z0(optimizer);
        int count = children.size();
        for(int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            child.z0(optimizer);
        }
    }
}
