/*
 * Annotation-source type plus an empty nested marker subtype extending both.
 */
package unnamed;

import net.bytebuddy.description.annotation.AnnotationSource;

public interface Annotated extends AnnotationSource {

    interface AnnotatedMarker extends Annotated, AnnotationSource {
        /* empty */
    }
}
