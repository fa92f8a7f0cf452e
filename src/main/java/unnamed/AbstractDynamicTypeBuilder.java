package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin$Enhance;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.Transformer;
import net.bytebuddy.dynamic.scaffold.MethodRegistry;
import net.bytebuddy.implementation.attribute.MethodAttributeAppender;

/**
 * An abstract base type within {@link DynamicType}.
 */
public abstract class AbstractDynamicTypeBuilder extends DynamicType.a.a_2.b implements DynamicType.a {

    /**
     * A configuration that holds a handler, an attribute appender and a transformer.
     *
     * @param <V> The type parameter passed on to the super class.
     */
    @HashCodeAndEqualsPlugin$Enhance
    public abstract static class HandlerConfiguration<V> extends TypeWriterBase.AbstractConfig<V> {

        /**
         * The handler to be used for implementing the method's body.
         */
        public final MethodRegistry.Handler handler;

        /**
         * The method attribute appender to be used for writing method attributes.
         */
        public final MethodAttributeAppender.c attributeAppender;

        /**
         * The transformer to apply onto all instrumented methods.
         */
        public final Transformer<InstrumentedMethod> transformer;

        /**
         * Creates a new handler configuration.
         *
         * @param handler           The handler to be used for implementing the method's body.
         * @param attributeAppender The method attribute appender to be used for writing method attributes.
         * @param transformer       A transformer to apply onto all instrumented methods.
         */
        public HandlerConfiguration(MethodRegistry.Handler handler,
                                    MethodAttributeAppender.c attributeAppender,
                                    Transformer<InstrumentedMethod> transformer) {
            this.handler = handler;
            this.attributeAppender = attributeAppender;
            this.transformer = transformer;
        }

        // Equality needs the exact same runtime class and equal handler, appender and transformer.
        // None of these fields is null-checked, so a null field throws NullPointerException here.
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (getClass() != o.getClass()) {
                return false;
            }
            HandlerConfiguration<?> other = (HandlerConfiguration<?>) o;
            if (!handler.equals(other.handler)) {
                return false;
            }
            if (!attributeAppender.equals(other.attributeAppender)) {
                return false;
            }
            if (!transformer.equals(other.transformer)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is seeded with 527 and folds in the same three fields with factor 31, so
            // equal instances always hash equally.
            return ((527 + handler.hashCode()) * 31 + attributeAppender.hashCode()) * 31 + transformer.hashCode();
        }
    }
}
