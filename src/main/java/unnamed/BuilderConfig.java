/*
 * Runtime-visible annotation, allowed on classes and on other annotation types, that names a
 * builder's method prefix and its finishing method, with defaults "with" and "build"; the nested
 * holder keeps both values as final strings.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig {
    String withPrefix() default "with";

    String buildMethodName() default "build";

    /**
     * Holds the values of a BuilderConfig annotation.
     */
    class BuilderNames {
        public final String buildMethodName;
        public final String withPrefix;

        /**
         * Copies both attributes, and the delegate constructor takes the build name first, then
         * the prefix.
         */
        public BuilderNames(BuilderConfig userConfiguration) {
            this(userConfiguration.buildMethodName(),
                    userConfiguration.withPrefix());
        }

        public BuilderNames(String buildMethodName, String withPrefix) {
            this.buildMethodName = buildMethodName;
            this.withPrefix = withPrefix;
        }
    }
}
