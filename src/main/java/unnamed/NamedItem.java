package unnamed;

/**
 * An entry of a wheel that shows its own label.
 */
public interface NamedItem {

    String getLabel();
}
