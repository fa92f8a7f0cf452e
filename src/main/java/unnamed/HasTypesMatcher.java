/*
 * Matcher over parameter lists: it applies a wrapped matcher to the value the list returns from
 * f() and gives back that result. toString, equals and hashCode depend only on the wrapped
 * matcher.
 */
package unnamed;

import java.util.List;

import net.bytebuddy.build.HashCodeAndEqualsPlugin$Enhance;
import net.bytebuddy.description.method.ParameterList;
import net.bytebuddy.description.type.TypeDescription;

@HashCodeAndEqualsPlugin$Enhance
public class HasTypesMatcher<T extends ParameterList<?>> extends ty9.a.a_2<T> {

    public final ty9<? super List<? extends TypeDescription.Generic>> matcher;

    public HasTypesMatcher(ty9<? super List<? extends TypeDescription.Generic>> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(T list) {
        return matcher.matches(list.f());
    }

    @Override
    public String toString() {
        return "hasTypes(" + matcher + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals this one, even when it wraps
        // the same matcher.
        if (HasTypesMatcher.class != other.getClass()) {
            return false;
        }
        final HasTypesMatcher<?> hasTypesMatcher = (HasTypesMatcher<?>) other;
        if (!matcher.equals(hasTypesMatcher.matcher)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The usual 17/31 scheme over the single field, which keeps it consistent with equals.
        int result = 17;
        result = 31 * result + matcher.hashCode();
        return result;
    }

}
