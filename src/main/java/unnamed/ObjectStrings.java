package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ObjectStrings {

    /**
     * Appends the simple class name of the object (or "null"), followed by '{' and
     * its identity hash code in hex.
     */
    public static void appendIdentity(Object object, StringBuilder sb)
    {
        if (object == null) {
            sb.append("null");
        } else {
            String className = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so this falls back to the full binary
            // name.
            if (className == null || className.length() <= 0) {
                className = object.getClass().getName();
                final int ix = className.lastIndexOf('.');
                // ix > 0 leaves names without a package as they are. For example, "a.B$1" becomes
                // "B$1".
                if (ix > 0) {
                    className = className.substring(ix+1);
                }
            }

            sb.append(className);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }
}
