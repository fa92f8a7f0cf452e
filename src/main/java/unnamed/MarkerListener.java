/*
 * Declares an interface that extends ar9 and adds no members of its own.
 */
package unnamed;

public interface MarkerListener extends ar9 {

}
