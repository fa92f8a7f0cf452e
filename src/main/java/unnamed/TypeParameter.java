/*
 * Type parameter giving its resolved type, variance, reified flag and substitution.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public interface TypeParameter extends TypeArgumentBase {
    ResolvedType getType();

    Variance getVariance();

    boolean isReified();

    TypeParameter substitute(TypeReplacer replacer);
}
