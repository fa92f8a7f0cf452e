/*
 * Declares a descriptor type that can produce a substituted descriptor from a TypeSubstitutor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface Substitutable<T extends Descriptor> {
    T substitute(TypeSubstitutor typeSubstitutor);
}
