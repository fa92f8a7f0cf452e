/*
 * Interface exposing a declaration descriptor, with a singleton NullSourceProvider whose
 * declarationDescriptor() always returns null.
 */
package unnamed;

public interface SourceProvider {
    KotlinTypeBase declarationDescriptor();

    final class NullSourceProvider implements SourceProvider {
        public static final NullSourceProvider INSTANCE = new NullSourceProvider();

        @Override
        public KotlinTypeBase declarationDescriptor() {
            return null;
        }
    }
}
