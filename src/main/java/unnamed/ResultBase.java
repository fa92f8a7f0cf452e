/*
 * Interface for results that expose a Kotlin compiler KotlinType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ResultBase {
    KotlinType getType();
}
