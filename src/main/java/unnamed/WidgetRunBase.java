package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

/** Holds the constraint-layout WidgetRun that a subclass analyses. */
public class WidgetRunBase {
    public final WidgetRun widgetRun;

    public WidgetRunBase(WidgetRun widgetRun) {
        this.widgetRun = widgetRun;
    }
}
