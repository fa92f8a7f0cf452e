/*
 * Defines a stage, available on API 21 and up, that maps a list of ResourceCodec to a new list and
 * names itself with a ConfigValue. DEFAULT_IDENTIFIER is built from a fresh Object when the
 * interface is initialised.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.List;

@RequiresApi(21)
public interface TransformerStage {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    ConfigValue DEFAULT_IDENTIFIER = ConfigValue.of(new Object());

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    ConfigValue getIdentifier();


    @NonNull
    List<ResourceCodec> transform(@NonNull List<ResourceCodec> sources);
}
