package unnamed;

import com.fasterxml.jackson.databind.ser.BeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.PropertyFilter;

/**
 * Looks up filters by id. findPropertyFilter also receives the value being filtered, and
 * findFilter is deprecated.
 */
public abstract class FilterProvider
{
    /**
     * Method called to find an instance of filter given specified id.
     *
     * @param filterId Id of the filter to look for
     */
    @Deprecated
    public abstract BeanPropertyFilter findFilter(Object filterId);

    /**
     * Method called to find the property filter for the specified id
     * and the value to filter.
     */
    public abstract PropertyFilter findPropertyFilter(Object filterId, Object valueToFilter);
}
