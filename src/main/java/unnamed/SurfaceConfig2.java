/*
 * Declares an id and a capture configuration per surface.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface SurfaceConfig2 {

    int getId();

    CaptureConfig getConfig();

    /**
     * Default implementation: id 0 and a CaptureConfig built once per instance from an
     * unconfigured builder.
     */
    final class DefaultSurfaceConfig implements SurfaceConfig2 {

        public final CaptureConfig config = new CaptureConfig.Builder().build();

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public CaptureConfig getConfig() {
            return config;
        }
    }
}
