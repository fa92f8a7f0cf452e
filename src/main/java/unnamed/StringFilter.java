/*
 * Decides whether a given string passes; true means it is accepted.
 */
package unnamed;

public interface StringFilter {
    boolean accept(String str);
}
