/*
 * Contract for objects that finish their setup against a DeserializationContext and report failure
 * as JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface Resolvable
{
    public void resolve(DeserializationContext ctxt) throws JsonMappingException;
}
