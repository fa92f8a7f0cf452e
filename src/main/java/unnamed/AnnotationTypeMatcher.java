/*
 * Matches an annotation by passing its annotation type, from getAnnotationType, to a wrapped type
 * matcher, and because it extends Junction.AbstractBase it can be combined with other matchers.
 * Two instances are equal when their wrapped matchers are equal, and hashCode adds a constant to
 * the wrapped matcher's hash so that it agrees with equals.
 */
package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;

@HashCodeAndEqualsPlugin.Enhance
public class AnnotationTypeMatcher<T extends AnnotationDescription> extends ElementMatcher.Junction.AbstractBase<T> {

    /**
     * The matcher being represented.
     */
    public final ElementMatcher<? super TypeDescription> matcher;

    /**
     * Creates a new annotation type matcher.
     *
     * @param matcher The matcher being represented.
     */
    public AnnotationTypeMatcher(ElementMatcher<? super TypeDescription> matcher) {
        this.matcher = matcher;
    }

    /**
     * {@inheritDoc}
     */
    public boolean matches(T target) {
        return matcher.matches(target.getAnnotationType());
    }

    @Override
    public String toString() {
        return "ofAnnotationType(" + matcher + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (AnnotationTypeMatcher.class != other.getClass()) {
            return false;
        }
        return matcher.equals(((AnnotationTypeMatcher) other).matcher);
    }

    @Override
    public int hashCode() {
        return 527 + matcher.hashCode();
    }
}
