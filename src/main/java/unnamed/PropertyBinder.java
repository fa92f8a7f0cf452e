/*
 * Extends PropertyVisitor with a paired bind and unbind hook, each taking a Jackson BeanProperty
 * and able to throw JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface PropertyBinder
    extends PropertyVisitor
{
    public abstract void bindProperty(BeanProperty bpw) throws JsonMappingException;
    public abstract void unbindProperty(BeanProperty bpw) throws JsonMappingException;
}
