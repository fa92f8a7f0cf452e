package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

/** Constraint changes made in code: a ConstraintLayout's ConstraintSet. */
public class ConstraintSetHelper extends ConstraintSet {
}
