/*
 * Runtime-retained annotation for annotation types, fields and methods, carrying one string value
 * that defaults to "defaultReference".
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface ReferenceName {

    String value() default "defaultReference";
}
