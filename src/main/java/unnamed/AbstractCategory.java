package unnamed;

/**
 * Adds nothing to its base, the page block that makes its own view (ViewHolderItem). It exists
 * only as an abstract base type.
 */
public abstract class AbstractCategory extends ViewHolderItem {
}
