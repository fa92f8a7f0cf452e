package unnamed;

/**
 * A view that shows a SalesElement; SalesElementActions takes it for each step of the element.
 */
public interface SalesElementHolder {
}
