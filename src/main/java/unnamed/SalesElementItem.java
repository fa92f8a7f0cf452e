/*
 * Marks an item as a SalesElementHolder without adding any state or behaviour of its own.
 */
package unnamed;

public class SalesElementItem implements SalesElementHolder {

}
