package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function that maps one value type to another
 */
public interface Mapper<P,R>
    extends Function1<P,R>
{
}
