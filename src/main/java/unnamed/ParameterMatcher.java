/*
 * Matches a method description by handing its parameter list to a wrapped matcher, so any matcher
 * over parameter lists can be applied to methods.
 */
package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.ParameterDescription;
import net.bytebuddy.description.method.ParameterList;

@HashCodeAndEqualsPlugin.Enhance
public class ParameterMatcher<T extends MethodDescription> extends ElementMatcher.Junction.AbstractJunction<T> {

    /**
     * パラメーター情報
     */
    public final ElementMatcher<? super ParameterList<?>> parameterMatcher;

    /**
     * コンストラクタ。
     *
     * @param elementMatcher 要素判定
     */
    public ParameterMatcher(final ElementMatcher<? super ParameterList<? extends ParameterDescription>> elementMatcher) {
        this.parameterMatcher = elementMatcher;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean matches(final T target) {
        return parameterMatcher.matches(target.getParameters());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "hasParameter(" + parameterMatcher + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, so no subclass is ever equal to a ParameterMatcher. Two
        // instances are equal when their wrapped matchers are equal.
        if (ParameterMatcher.class != other.getClass()) {
            return false;
        }
        return parameterMatcher.equals(((ParameterMatcher<?>) other).parameterMatcher);
    }

    @Override
    public int hashCode() {
        // 527 is 31 times 17, the usual seed for a one-field hash, so equal wrapped matchers give
        // equal hash codes, matching equals.
        return 527 + parameterMatcher.hashCode();
    }
}
