/*
 * Matches Byte Buddy named elements by running a string matcher on each element's actual name, and
 * prints itself as name(...). Equality and hashing depend only on the wrapped string matcher, so
 * two instances that wrap equal matchers can stand in for each other as keys.
 */
package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.NamedElement;
import net.bytebuddy.matcher.ElementMatcher;

@HashCodeAndEqualsPlugin.Enhance
public class ActualNameMatcher<T extends NamedElement> extends ElementMatcher.Junction.AbstractBase<T> {

    public final ElementMatcher<String> nameMatcher;

    public ActualNameMatcher(ElementMatcher<String> nameMatcher) {
        this.nameMatcher = nameMatcher;
    }

    @Override
    public boolean matches(T target) {
        // The inner matcher sees getActualName, not any other form of the element's name.
        return nameMatcher.matches(target.getActualName());
    }

    @Override
    public String toString() {
        return "name(" + nameMatcher + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The class must match exactly, so a subclass instance is never equal to this one, even
        // when it wraps the same inner matcher.
        if (ActualNameMatcher.class != o.getClass()) {
            return false;
        }
        return nameMatcher.equals(((ActualNameMatcher) o).nameMatcher);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the constant offset is the same for every instance, so equal inner
        // matchers give equal hashes.
        return 527 + nameMatcher.hashCode();
    }
}
