package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.type.TypeDescription;

@HashCodeAndEqualsPlugin.Enhance
public class VisibleToMatcher<T extends TypeVisibility> extends ElementMatcher.Junction.AbstractBase<T> {

    /**
     * The type for which to assert visibility.
     */
    public final TypeDescription type;

    /**
     * Creates a new type visibility matcher.
     *
     * @param type The type for which to assert visibility.
     */
    public VisibleToMatcher(TypeDescription type) {
        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    public boolean matches(T target) {
        // Visibility is tested from the stored type's point of view, the type given to the
        // constructor.
        return target.isVisibleTo(type);
    }

    @Override
    public String toString() {
        return "isVisibleTo(" + type + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class comparison: subclasses are never equal.
        if (VisibleToMatcher.class != other.getClass()) {
            return false;
        }
        return type.equals(((VisibleToMatcher) other).type);
    }

    @Override
    public int hashCode() {
        // This must stay consistent with equals, which compares only type. A null type makes both
        // methods throw.
        return 527 + type.hashCode();
    }
}
