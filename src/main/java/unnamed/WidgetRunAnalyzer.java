/*
 * Subclass of WidgetRunBase that only passes its WidgetRun to the superclass constructor.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public class WidgetRunAnalyzer extends WidgetRunBase {
    public WidgetRunAnalyzer(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
