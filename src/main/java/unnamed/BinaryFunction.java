/*
 * Maps two inputs of independent types to one output value.
 */
package unnamed;

public interface BinaryFunction<I1, I2, O> {
    O apply(I1 first, I2 second);
}
