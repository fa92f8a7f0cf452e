/*
 * Holds child constraint widgets together with padding, size and RTL state. It measures those
 * children with a measurer taken from the parent widget. measureChildWidget measures one child
 * with the behaviours and sizes the caller gives. measureChildren walks all children, skipping
 * guides and children that match constraints on both axes, and writes the results back. Both
 * methods reuse one shared Request, so measurements must not overlap. Padding is stored as start
 * and end, and resolvePadding turns it into left and right.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashSet;

public class ConstraintHelperLayout extends ChildWidgetHolder {
    public boolean rtl = false;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    public int resolvedPaddingLeft = 0;
    public int resolvedPaddingRight = 0;
    public int height = 0;
    public int width = 0;
    /**
     * Shared request: it is filled just before each measure call and read back just after.
     */
    public MeasureSupport.Request measureResult = new MeasureSupport.Request();
    /**
     * Filled in lazily by measureChildWidget and reused after that.
     */
    public MeasureSupport.WidgetMeasurer measurer = null;

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public int getResolvedPaddingLeft() {
        return this.resolvedPaddingLeft;
    }

    public int getResolvedPaddingRight() {
        return this.resolvedPaddingRight;
    }

    /**
     * Calls X0(true) on every non-null child among the first widgetCount slots; onParentUpdated
     * runs this.
     */
    public void invalidateChildren() {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.X0(true);
            }
        }
    }

    public void measureChildWidget(ConstraintWidget constraintWidget, ConstraintWidget.DimensionBehaviour dimensionBehaviour, int i, ConstraintWidget.DimensionBehaviour dimensionBehaviour2, int i2) {
        MeasureSupport.WidgetMeasurer currentMeasurer;
        // The measurer is fetched from M(), cast to ParentWidget, only while none is cached and
        // M() is non-null.
        while (true) {
            currentMeasurer = this.measurer;
            if (currentMeasurer != null || M() == null) {
                break;
            }
            this.measurer = ((ParentWidget) M()).getMeasurer();
        }
        // i is the horizontal dimension and i2 the vertical one.
        MeasureSupport.Request request = this.measureResult;
        request.horizontalBehaviour = dimensionBehaviour;
        request.verticalBehaviour = dimensionBehaviour2;
        request.horizontalDimension = i;
        request.verticalDimension = i2;
        currentMeasurer.measure(constraintWidget, request);
        // Passes the measured width, height, baseline flag and baseline from the shared request to
        // the child, in that order.
        constraintWidget.n1(this.measureResult.measuredWidth);
        constraintWidget.O0(this.measureResult.measuredHeight);
        constraintWidget.N0(this.measureResult.measuredHasBaseline);
        constraintWidget.D0(this.measureResult.measuredBaseline);
    }

    @Override
    public void onParentUpdated(ParentWidget parentWidget) {
        invalidateChildren();
    }

    /**
     * Returns true at the first child found in the set; an empty holder or an empty set gives
     * false.
     */
    public boolean containsAny(HashSet<ConstraintWidget> hashSet) {
        for (int i = 0; i < this.widgetCount; i++) {
            if (hashSet.contains(this.widgets[i])) {
                return true;
            }
        }
        return false;
    }

    public boolean isRtl() {
        return this.rtl;
    }

    public void layoutChildren(int i, int i2, int i3, int i4) {
    }

    /**
     * Returns false without measuring anything when Z is null or its measurer is null; otherwise
     * it measures every eligible child and returns true.
     */
    public boolean measureChildren() {
        ConstraintWidget constraintWidget = Z;
        if (constraintWidget == null) {
            return false;
        }
        MeasureSupport.WidgetMeasurer parentMeasurer = ((ParentWidget) constraintWidget).getMeasurer();
        if (parentMeasurer == null) {
            return false;
        }
        int i = 0;
        while (true) {
            int i2 = this.widgetCount;
            if (i >= i2) {
                return true;
            }
            ConstraintWidget child = this.widgets[i];
            // Null slots and GuideWidget children are left unmeasured.
            if (child != null && !(child instanceof GuideWidget)) {
                ConstraintWidget.DimensionBehaviour horizontalBehaviour = child.w(0);
                ConstraintWidget.DimensionBehaviour verticalBehaviour = child.w(1);
                ConstraintWidget.DimensionBehaviour dimensionBehaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // z is true only when both axes are MATCH_CONSTRAINT and neither t nor u is 1.
                // Such children are skipped; for example, MATCH_CONSTRAINT on both axes with t=0
                // and u=0 is not measured here.
                boolean z = horizontalBehaviour == dimensionBehaviour && child.t != 1 && verticalBehaviour == dimensionBehaviour && child.u != 1;
                if (!z) {
                    // Any remaining MATCH_CONSTRAINT axis is measured as WRAP_CONTENT, so
                    // MATCH_CONSTRAINT x FIXED becomes WRAP_CONTENT x FIXED.
                    if (horizontalBehaviour == dimensionBehaviour) {
                        horizontalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    if (verticalBehaviour == dimensionBehaviour) {
                        verticalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    MeasureSupport.Request request = this.measureResult;
                    request.horizontalBehaviour = horizontalBehaviour;
                    request.verticalBehaviour = verticalBehaviour;
                    // The child's current Y() and z() values are sent as the requested dimensions.
                    request.horizontalDimension = child.Y();
                    this.measureResult.verticalDimension = child.z();
                    parentMeasurer.measure(child, this.measureResult);
                    child.n1(this.measureResult.measuredWidth);
                    child.O0(this.measureResult.measuredHeight);
                    child.D0(this.measureResult.measuredBaseline);
                }
            }
            i++;
        }
    }

    /**
     * With z true, start and end swap sides. For example, start 8 and end 4 give left 4 and right
     * 8 when z is true, and left 8 and right 4 otherwise. When both start and end are zero or
     * less, the resolved values are left as they were.
     */
    public void resolvePadding(boolean z) {
        if (this.paddingStart <= 0 && this.paddingEnd <= 0) {
            return;
        }
        if (z) {
            this.resolvedPaddingLeft = this.paddingEnd;
            this.resolvedPaddingRight = this.paddingStart;
            return;
        }
        this.resolvedPaddingLeft = this.paddingStart;
        this.resolvedPaddingRight = this.paddingEnd;
    }

    public void setDimensions(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    /**
     * The resolved left and right values are not changed here; call resolvePadding afterwards to
     * update them.
     */
    public void setPadding(int i) {
        this.paddingLeft = i;
        this.paddingTop = i;
        this.paddingStart = i;
        this.paddingEnd = i;
    }

    public void setPaddingEnd(int i) {
        this.paddingEnd = i;
    }

    public void setPaddingLeft(int i) {
        this.paddingLeft = i;
    }

    public void setPaddingTop(int i) {
        this.paddingTop = i;
    }

    /**
     * Sets start and both resolved sides, and leaves end unchanged.
     */
    public void setResolvedPaddingHorizontal(int i) {
        this.paddingStart = i;
        this.resolvedPaddingLeft = i;
        this.resolvedPaddingRight = i;
    }

    public void setResolvedPaddingLeft(int i) {
        this.resolvedPaddingLeft = i;
    }

    public void setResolvedPaddingRight(int i) {
        this.resolvedPaddingRight = i;
    }

    public void setRtl(boolean z) {
        this.rtl = z;
    }
}
