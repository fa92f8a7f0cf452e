/*
 * Static no-op bodies for Transformer.Listener's completion and error callbacks; each takes the
 * listener as its first parameter.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.transformer.Transformer;

public final class TransformerListenerDefaults {
    public static void $default$onTransformationCompleted(Transformer.Listener _this, MediaItem mediaItem) {
    }

    public static void $default$onTransformationError(Transformer.Listener _this, MediaItem mediaItem, Exception exception) {
    }
}
