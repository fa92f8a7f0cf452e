/*
 * Marks class-file transformers and supplies an empty abstract base for implementations.
 */
package unnamed;

import java.lang.instrument.ClassFileTransformer;

public interface ClassTransformer extends ClassFileTransformer {

    abstract class BaseClassTransformer implements ClassTransformer {
    }
}
