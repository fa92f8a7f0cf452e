/*
 * An abstract visibility whose comparison, accessibility check and string form all delegate to the
 * descriptor from getDescriptor. Subclasses supply the name, normalization and the isVisibleFrom
 * rule.
 */
package unnamed;

public abstract class Visibility {
    public abstract VisibilityDelegate getDescriptor();
    public abstract String getName();

    public abstract Visibility normalize();
    public abstract boolean isVisibleFrom(VisibilityReceiver receiver, VisibilityMember member, VisibilityScope scope);

    public final Integer compareVisibility(Visibility visibility) {
        return getDescriptor().compare(visibility.getDescriptor());
    }

    public final boolean isAccessible() {
        return (getDescriptor().isAccessible());
    }

    @Override
    public final String toString() {
        return getDescriptor().toString();
    }
}
