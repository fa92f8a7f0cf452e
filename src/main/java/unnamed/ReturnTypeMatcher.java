/*
 * Byte Buddy matcher that accepts a method when the wrapped type matcher accepts the method's
 * generic return type, and it renders itself as returns(...).
 */
package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;

@HashCodeAndEqualsPlugin.Enhance
public class ReturnTypeMatcher<T extends MethodDescription> extends ElementMatcher.Junction.AbstractJunction<T> {
    public final ElementMatcher<? super TypeDescription.Generic> matcher;

    public ReturnTypeMatcher(ElementMatcher<? super TypeDescription.Generic> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(T target) {
        return this.matcher.matches(target.getReturnType());
    }

    @Override
    public String toString() {
        return "returns(" + this.matcher + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class otherClass = o.getClass();
        // Requires the exact class, so a subclass instance is never equal to this one even when
        // its matcher is equal.
        if (ReturnTypeMatcher.class != otherClass) {
            return false;
        }
        if (!this.matcher.equals(((ReturnTypeMatcher) o).matcher)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 equals 17*31, so the hash is that constant plus the matcher's hash, which stays
        // consistent with equals.
        return 527 + this.matcher.hashCode();
    }
}
