package unnamed;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface ModuleTransformer {
    ModuleDescriptor transform(ModuleDescriptor module);
}
