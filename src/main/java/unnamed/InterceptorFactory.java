/*
 * Single-method factory that builds a RequestInterceptor from an OuterClassRef.
 */
package unnamed;

public interface InterceptorFactory {
    RequestInterceptor createInterceptor(OuterClassRef outerClassRef);
}
