/*
 * Sizes itself from the widget at Q0[0] plus four insets, and in g attaches that widget's left,
 * right, top and bottom anchors to its own matching anchors. Both methods touch Q0[0] only when R0
 * is positive.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class WrapContentContainer extends ConstraintHelperLayout {

    // Sizes itself to the first child's size plus the insets, honouring the measure modes.
    @Override
    public void F1(int widthMode, int widthSize, int heightMode, int heightSize) {
        int leftInset = this.C1();
        int rightInset = this.D1();
        int topInset = this.E1();
        int bottomInset = this.B1();
        boolean needsCallback = false;
        // Starts from the insets alone: insets of 4, 4, 2 and 2 give 8 by 4 before Q0[0] is added.
        int contentWidth = leftInset + rightInset + 0;
        int contentHeight = topInset + bottomInset + 0;
        if (this.R0 > 0) {
            contentWidth += this.Q0[0].Y();
            contentHeight += this.Q0[0].z();
        }

        // Math.max with K() and J() keeps the desired size at least as large as those values.
        int desiredWidth = Math.max(this.K(), contentWidth);
        int desiredHeight = Math.max(this.J(), contentHeight);
        int width = 0;
        // A mode of 1073741824 takes widthSize as given, -2147483648 caps desiredWidth at
        // widthSize, 0 uses desiredWidth, and any other mode leaves the width at 0. For example,
        // desired 120 with size 100 under -2147483648 gives 100.
        if (widthMode != 1073741824) {
            if (widthMode == -2147483648) {
                width = Math.min(desiredWidth, widthSize);
            } else if (widthMode == 0) {
                width = desiredWidth;
            }
        } else {
            width = widthSize;
        }

        int height = 0;
        // Height follows the same three modes as width.
        if (heightMode != 1073741824) {
            if (heightMode == -2147483648) {
                height = Math.min(desiredHeight, heightSize);
            } else if (heightMode == 0) {
                height = desiredHeight;
            }
        } else {
            height = heightSize;
        }

        this.K1(width, height);
        this.n1(width);
        this.O0(height);
        // J1 receives true only when R0 is positive.
        if (this.R0 > 0) {
            needsCallback = true;
        }

        this.J1(needsCallback);
    }

    // Pins the first child to all four sides of this container.
    @Override
    public void g(gl system, boolean optimize) {
        super.g(system, optimize);
        if (this.R0 > 0) {
            ConstraintWidget widget = this.Q0[0];
            // w0() is called on the widget before the four j calls attach its anchors.
            widget.w0();
            widget.j(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT);
            widget.j(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT);
            widget.j(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP);
            widget.j(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM);
        }

    }
}
