package unnamed;

/**
 * Implementations expose a KotlinType through getType.
 */
public interface ResultBase {
    KotlinType getType();
}
