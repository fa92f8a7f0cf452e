package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

@HashCodeAndEqualsPlugin.Enhance
public class ActualNameMatcher<T extends ActualNamedElement> extends Matcher2.Composable.BaseIterableMatcher<T> {

    public final Matcher2<String> nameMatcher;

    public ActualNameMatcher(Matcher2<String> nameMatcher) {
        this.nameMatcher = nameMatcher;
    }

    @Override
    public boolean matches(T target) {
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
        // This is an exact class check, so subclasses never compare equal.
        if (ActualNameMatcher.class != o.getClass()) {
            return false;
        }
        return nameMatcher.equals(((ActualNameMatcher) o).nameMatcher);
    }

    @Override
    public int hashCode() {
        // Depends only on nameMatcher, consistent with equals. 527 is 17 * 31.
        return 527 + nameMatcher.hashCode();
    }
}
