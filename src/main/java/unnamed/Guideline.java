/*
 * Constraint widget whose one anchor is placed at a fixed distance from the parent's begin edge,
 * at a fixed distance from its end edge, or by a percent value. Orientation picks the axis and
 * which inherited anchor serves as the guide. The setters keep only one of begin, end and percent
 * active. g() turns that choice into solver equations against the parent, and t1() reads the
 * solved position back.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class Guideline extends ConstraintWidget {
    /**
     * Every constraint goes through this one anchor; it starts as O to match the default
     * orientation 0, and setOrientation swaps it.
     */
    public ConstraintAnchor anchor = O;
    public boolean active = true;
    /**
     * -1 marks guideBegin, guideEnd and percent as unset; g() checks them in that order.
     */
    public int guideBegin = -1;
    public int guideEnd = -1;
    /**
     * Set by setMargin. While it is true, p0() and q0() return true, and g() takes its alternate
     * path once and then clears it.
     */
    public boolean needsUpdate;
    public int orientation = 0;
    public float percent = -1.0f;

    public Guideline() {
        // Afterwards W holds only the anchor, and every entry of V is that same anchor object.
        this.W.clear();
        this.W.add(this.anchor);
        ConstraintAnchor[] constraintAnchorArr = this.V;
        int length = constraintAnchorArr.length;
        for (int i = 0; i < length; i++) {
            constraintAnchorArr[i] = this.anchor;
        }
    }

    public void setGuideBegin(int i) {
        // Negative values are ignored; otherwise the other two modes are reset to -1, so only
        // begin stays active.
        if (i > -1) {
            this.percent = -1.0f;
            this.guideBegin = i;
            this.guideEnd = -1;
        }
    }

    public void setGuideEnd(int i) {
        if (i > -1) {
            this.percent = -1.0f;
            this.guideBegin = -1;
            this.guideEnd = i;
        }
    }

    public void setGuidePercent(float f) {
        // Accepts any value above -1.0f, for example -0.5f, and clears begin and end.
        if (f > -1.0f) {
            this.percent = f;
            this.guideBegin = -1;
            this.guideEnd = -1;
        }
    }

    public ConstraintAnchor getAnchor() {
        return this.anchor;
    }

    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public boolean h() {
        return true;
    }

    public int getGuideBegin() {
        return this.guideBegin;
    }

    public int getGuideEnd() {
        return this.guideEnd;
    }

    public float getGuidePercent() {
        return this.percent;
    }

    public void setMargin(int i) {
        this.anchor.t(i);
        this.needsUpdate = true;
    }

    @Override
    public void n(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        super.n(constraintWidget, hashMap);
        // The source must be a Guideline or the cast throws; setOrientation is called so the
        // anchor, W and V follow the copied orientation.
        Guideline guideline = (Guideline) constraintWidget;
        this.percent = guideline.percent;
        this.guideBegin = guideline.guideBegin;
        this.guideEnd = guideline.guideEnd;
        this.active = guideline.active;
        setOrientation(guideline.orientation);
    }

    @Override
    public ConstraintAnchor q(ConstraintAnchor.Type type) {
        // Orientation 1 answers LEFT and RIGHT with the guide anchor, and orientation 0 answers
        // TOP and BOTTOM; every other pairing returns null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
                break;
        }
        return null;
    }

    public void setOrientation(int i) {
        // Does nothing when the orientation is unchanged; otherwise orientation 1 takes N, any
        // other value takes O, and W and V are rebuilt as in the constructor.
        if (this.orientation != i) {
            this.orientation = i;
            this.W.clear();
            if (this.orientation == 1) {
                this.anchor = N;
            } else {
                this.anchor = O;
            }
            this.W.add(this.anchor);
            ConstraintAnchor[] constraintAnchorArr = this.V;
            int length = constraintAnchorArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                constraintAnchorArr[i2] = this.anchor;
            }
        }
    }

    @Override
    public boolean p0() {
        return this.needsUpdate;
    }

    @Override
    public boolean q0() {
        return this.needsUpdate;
    }

    @Override
    public void g(LinearSystem linearSystem, boolean z) {
        ConstraintWidget parentWidget = (ParentWidget) M();
        if (parentWidget == null) {
            return;
        }
        ConstraintAnchor beginAnchor = parentWidget.q(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor endAnchor = parentWidget.q(ConstraintAnchor.Type.RIGHT);
        // The default is the LEFT/RIGHT pair with Z's first Y entry; orientation 0 switches to
        // TOP/BOTTOM and the second entry.
        boolean parentWrapContent = this.Z != null && this.Z.Y[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            beginAnchor = parentWidget.q(ConstraintAnchor.Type.TOP);
            endAnchor = parentWidget.q(ConstraintAnchor.Type.BOTTOM);
            parentWrapContent = this.Z != null && this.Z.Y[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        // For a pending margin update, the guide variable is set from anchor.e() and only the
        // wrap-content terms are added. needsUpdate is then cleared, so the next call uses the
        // begin/end/percent path below.
        if (this.needsUpdate && this.anchor.n()) {
            SolverVariable guideVariable = linearSystem.q(this.anchor);
            linearSystem.f(guideVariable, this.anchor.e());
            if (this.guideBegin != -1) {
                if (parentWrapContent) {
                    linearSystem.h(linearSystem.q(endAnchor), guideVariable, 0, 5);
                }
            } else if (this.guideEnd != -1 && parentWrapContent) {
                SolverVariable endVariable = linearSystem.q(endAnchor);
                linearSystem.h(guideVariable, linearSystem.q(beginAnchor), 0, 5);
                linearSystem.h(endVariable, guideVariable, 0, 5);
            }
            this.needsUpdate = false;
            return;
        }
        // Begin wins over end, and end wins over percent, which matches the setters leaving only
        // one mode set.
        if (this.guideBegin != -1) {
            SolverVariable guideVariable = linearSystem.q(this.anchor);
            linearSystem.e(guideVariable, linearSystem.q(beginAnchor), this.guideBegin, 8);
            if (parentWrapContent) {
                linearSystem.h(linearSystem.q(endAnchor), guideVariable, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable guideVariable = linearSystem.q(this.anchor);
            SolverVariable endVariable = linearSystem.q(endAnchor);
            // The end distance is negated, so guideEnd=20 passes -20 relative to the parent's end
            // variable.
            linearSystem.e(guideVariable, endVariable, -this.guideEnd, 8);
            if (parentWrapContent) {
                linearSystem.h(guideVariable, linearSystem.q(beginAnchor), 0, 5);
                linearSystem.h(endVariable, guideVariable, 0, 5);
            }
        } else if (this.percent != -1.0f) {
            // Percent mode relates the guide variable only to the end anchor's variable, through
            // LinearSystem.s.
            linearSystem.d(LinearSystem.s(linearSystem, linearSystem.q(this.anchor), linearSystem.q(endAnchor), this.percent));
        }
    }

    @Override
    public void t1(LinearSystem linearSystem, boolean z) {
        if (M() != null) {
            // With orientation 1, the solved value y goes to p1 and O0 takes the parent's z();
            // otherwise y goes to q1 and n1 takes the parent's Y().
            int y = linearSystem.y(this.anchor);
            if (this.orientation == 1) {
                p1(y);
                q1(0);
                O0(M().z());
                n1(0);
                return;
            }
            p1(0);
            q1(y);
            n1(M().Y());
            O0(0);
        }
    }
}
