/*
 * Abstract shape for items that expose an integer id and a name.
 */
package unnamed;

public abstract class IdNameItem {
    public abstract int getId();

    public abstract String getName();
}
