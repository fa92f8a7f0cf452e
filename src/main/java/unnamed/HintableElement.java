package unnamed;

/**
 * A UBB element that can carry an annotation, whose id keys an analysis hint.
 */
public interface HintableElement extends UbbElement {

    BaseTagElement getAnnotation();
}
