/*
 * Single-method contract mapping one ModuleDescriptor to another.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public interface ModuleTransformer {
    ModuleDescriptor transform(ModuleDescriptor module);
}
