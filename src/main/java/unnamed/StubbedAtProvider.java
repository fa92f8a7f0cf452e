/*
 * Lets an implementer report a StubbedAtInfo through its single stubbedAt method.
 */
package unnamed;

public interface StubbedAtProvider {

    StubbedAtInfo stubbedAt();

}
