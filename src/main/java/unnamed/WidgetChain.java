/*
 * Groups constraint widgets that form one chain in one orientation, lets a group hand its widgets
 * to another group, and measures the group's parent with a constraint solver. Groups are
 * identified by groupId. connectedId records the group this one was merged into, and resolveChains
 * uses it to copy widgets across and to drop empty groups from a shared list. measureChain
 * rebuilds the solver from scratch each time and leaves it reset afterwards.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class WidgetChain {
  /**
   * Shared counter giving each new chain the next group id, starting at 0.
   */
  public static int nextId = 0;
  public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
  public int groupId = -1;
  public int orientation = 0;
  public ArrayList<ChainWidgetRef> measures = null;
  /**
   * -1 means this group has not been merged into another.
   */
  public int connectedId = -1;

  public class ChainWidgetRef {
    public ChainWidgetRef(ConstraintWidget widget, LinearSystem system, int i) {
      new WeakReference<>(widget);
      system.getVariableValue(widget.mLeft);
      system.getVariableValue(widget.mTop);
      system.getVariableValue(widget.mRight);
      system.getVariableValue(widget.mBottom);
      system.getVariableValue(widget.mBaseline);
    }
  }

  public WidgetChain(int orientation) {
    this.groupId = nextId++;
    this.orientation = orientation;
  }

  public boolean addWidget(ConstraintWidget widget) {
        // Duplicates are refused by a linear contains check, and false tells the caller nothing
        // was added.
        if (this.widgets.contains(widget)) {
            return false;
        }
        this.widgets.add(widget);
    return true;
  }

  public void resolveChains(ArrayList<WidgetChain> list) {
      int size = this.widgets.size();
      // A non-empty merged group pushes its widgets into every listed group whose id matches
      // connectedId.
      if (this.connectedId != -1 && size > 0) {
          for (int i = 0; i < list.size(); i++) {
              WidgetChain widgetChain = list.get(i);
              if (this.connectedId == widgetChain.groupId) {
                  transferTo(this.orientation, widgetChain);
              }
          }
      }
      // An empty group removes itself from the caller's list.
      if (size == 0) {
          list.remove(this);
      }
  }

  public int getGroupId() {
    return this.groupId;
  }

  public int getOrientation() {
    return this.orientation;
  }

  public void setFlagged(boolean z) {
  }

  public final String getOrientationName() {
    int i = this.orientation;
    // 0 is Horizontal, 1 is Vertical and 2 is Both; any other value is Unknown.
    return i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown";
  }

  public int measure(LinearSystem linearSystem, int i) {
    // An empty group measures 0 without touching the solver, which also keeps measureChain from
    // reading index 0 of an empty list.
    if (this.widgets.size() == 0) {
      return 0;
    }
    return measureChain(linearSystem, this.widgets, i);
  }

  public void transferTo(int orientation, WidgetChain chainTo) {
        ArrayList<ConstraintWidget> arrayList = this.widgets;
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                break;
            }
            ConstraintWidget constraintWidget = this.widgets.get(i);
            // Widgets already in the target are skipped by addWidget, but their group id is still
            // rewritten.
            chainTo.addWidget(constraintWidget);
            // Orientation 0 sets the horizontal group id; any other value sets the vertical one.
            if (orientation == 0) {
                 constraintWidget.horizontalGroup = chainTo.getGroupId();
                } else {
              constraintWidget.verticalGroup = chainTo.getGroupId();
            }
            i++;
        }
        // The widgets are copied rather than moved, and connectedId now points at the target.
        this.connectedId = chainTo.groupId;
    }

  public void setOrientation(int orientation) {
      this.orientation = orientation;
  }

  // Solves the widgets with their parent and returns the parent's extent along the orientation.
  public final int measureChain(LinearSystem linearSystem, ArrayList<ConstraintWidget> arrayList, int orientation) {
      ConstraintWidget constraintWidget = arrayList.get(0);
      // Every widget is taken to share the first widget's parent, which must be a ParentWidget or
      // the cast fails.
      ParentWidget parentWidget = (ParentWidget) constraintWidget.getParent();
      // The reset leaves only this parent and these widgets in the system.
      linearSystem.reset();
      parentWidget.addToSolver(linearSystem, false);
      int i = 0;
      int size = arrayList.size();
      while (i < size) {
          arrayList.get(i).addToSolver(linearSystem, false);
          i++;
      }
      // Chain constraints are added only when the parent reports chains in the measured direction.
      if (orientation == 0 && parentWidget.horizontalChainCount > 0) {
          ChainHelper.applyChainConstraints(parentWidget, linearSystem, arrayList, 0);
      }
      if (orientation == 1 && parentWidget.verticalChainCount > 0) {
          ChainHelper.applyChainConstraints(parentWidget, linearSystem, arrayList, 1);
      }
      try {
          linearSystem.minimize();
      } catch (Exception e) {
          e.printStackTrace();
      }
      this.measures = new ArrayList<>();
      int index = 0;
      while (index < arrayList.size()) {
          ConstraintWidget constraintWidget2 = arrayList.get(index);
          ChainWidgetRef ref = new ChainWidgetRef(constraintWidget2, linearSystem, orientation);
          this.measures.add(ref);
          index++;
      }
      int start;
      int end;
      // Parent left 0 and right 720 give 720; any orientation other than 0 uses top and bottom,
      // and the solver is reset after reading.
      if (orientation == 0) {
          start = linearSystem.getVariableValue(parentWidget.mLeft);
          end = linearSystem.getVariableValue(parentWidget.mRight);
          linearSystem.reset();
      } else {
          start = linearSystem.getVariableValue(parentWidget.mTop);
          end = linearSystem.getVariableValue(parentWidget.mBottom);
          linearSystem.reset();
      }
      return end - start;
  }

  @Override
  public String toString() {
      // Produces, for example, "Horizontal [3] < a b >" from the orientation name, the group id
      // and each widget's debug name.
      String strArray = new StringBuilder() + getOrientationName() + " [" + this.groupId + "] <";
      Iterator<ConstraintWidget> it = this.widgets.iterator();
      while (it.hasNext()) {
          strArray += " " + it.next().getDebugName();
      }
      return strArray + " >";
  }

}
