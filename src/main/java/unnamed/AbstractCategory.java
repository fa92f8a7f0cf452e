package unnamed;

/**
 * Adds nothing to Category. It exists only as an abstract base type.
 */
public abstract class AbstractCategory extends Category {
}
