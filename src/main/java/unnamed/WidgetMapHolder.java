/*
 * Takes a constraint widget in its constructor but stores no fields.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class WidgetMapHolder {
  public WidgetMapHolder(ConstraintWidget widget) {
    new HashMap<>();
  }
}
