/*
 * Returns TransformerStage.DEFAULT_IDENTIFIER as the config for every stage; the stage argument is
 * never read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class SharedConfigs {

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static ConfigValue getConfig(TransformerStage stage) {
        return TransformerStage.DEFAULT_IDENTIFIER;
    }
}
