/*
 * Wraps repository objects as DataSource2 sources through the shared INSTANCE factory; each
 * wrapped element reports no source file and returns the object it wraps.
 */
package unnamed;

public final class JavaSourceElementFactory implements ElementSourceFactory {
    public static final JavaSourceElementFactory INSTANCE;

    @Override
    public DataSource2 createSource(Repository javaElement) {
        // The cast throws ClassCastException when the Repository is not an AbstractSubscriber.
        return new JavaSourceElement((AbstractSubscriber) javaElement);
    }

    static {
        final JavaSourceElementFactory javaSourceElementFactory = new JavaSourceElementFactory();
        INSTANCE = javaSourceElementFactory;
    }

    public static final class JavaSourceElement implements DataSource2 {
        public final AbstractSubscriber javaElement;

        public JavaSourceElement(AbstractSubscriber javaElement) {
            super();
            this.javaElement = javaElement;
        }

        @Override
        public SourceFile getSourceFile() {
            // Always NO_SOURCE_FILE, whatever element is wrapped.
            SourceFile source = SourceFile.NO_SOURCE_FILE;
            return source;
        }

        @Override
        public AbstractSubscriber getRepository() {
            return this.javaElement;
        }

        public String  toString() {
            return JavaSourceElement.class.getName() + ": " + getRepository();
        }
    }
}
