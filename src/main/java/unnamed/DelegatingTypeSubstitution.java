/*
 * Wraps a given op9 and answers each of its five overridden methods by calling the same method on
 * the wrapped instance and returning that result unchanged.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public class DelegatingTypeSubstitution extends op9 {
    /**
     * Set once in the constructor and never reassigned; every override reads it.
     */
    public final op9 delegate;

    public DelegatingTypeSubstitution(op9 substitution) {
        a39.e(substitution, "substitution");
        this.delegate = substitution;
    }

    @Override
    public boolean a() {
        return this.delegate.a();
    }

    @Override
    public c99 d(c99 annotations) {
        a39.e(annotations, "annotations");
        return this.delegate.d(annotations);
    }

    @Override
    public lp9 e(to9 key) {
        a39.e(key, "key");
        return this.delegate.e(key);
    }

    @Override
    public boolean f() {
        return this.delegate.f();
    }

    @Override
    public to9 g(to9 topLevelType, Variance position) {
        a39.e(topLevelType, "topLevelType");
        a39.e(position, "position");
        return this.delegate.g(topLevelType, position);
    }
}
