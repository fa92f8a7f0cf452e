package unnamed;

public interface AnnotationSupport {

    interface Delegate {
        // Whether the tag carries an annotation to be marked
        boolean hasAnnotation(BaseTagElement tag);
    }
}
