/*
 * Lets a component finish setup against a SerializerProvider; this may throw JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface Resolvable2
{
    void resolve(final SerializerProvider p0) throws JsonMappingException;
}
