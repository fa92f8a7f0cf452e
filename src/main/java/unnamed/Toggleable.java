/*
 * A refresh component whose toggled state is set through setToggled, which reports a boolean
 * result.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface Toggleable extends RefreshComponent {

    boolean setToggled(boolean enabled);
}
