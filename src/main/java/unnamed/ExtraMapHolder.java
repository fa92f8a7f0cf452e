/*
 * Holder class limited to the library group that has only a public no-argument constructor and no
 * fields.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ExtraMapHolder {
    public ExtraMapHolder() {
        new HashMap<>();
    }
}
