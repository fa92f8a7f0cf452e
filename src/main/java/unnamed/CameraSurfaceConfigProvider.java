/*
 * Answers surface-configuration and resolution queries for each camera by delegating to a
 * CameraConfigInfo built for that camera id at construction. The public constructor supplies a
 * profile selector backed by CamcorderProfile. The second constructor chooses the info cache and
 * then calls initCameras to fill mCameraInfoMap. After that, lookups only read the map. An unknown
 * id returns null from getSurfaceConfig but throws from getSuggestedResolutions.
 */
package unnamed;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RequiresApi(api = 21)
public final class CameraSurfaceConfigProvider implements SurfaceConfigProvider {
    /**
     * The same selector is handed to every CameraConfigInfo created in initCameras.
     */
    public final CamcorderProfileSelector mProfileProvider;
    /**
     * Keyed by camera id string and filled only during construction.
     */
    public final Map<String, CameraConfigInfo> mCameraInfoMap = new HashMap();

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public CameraSurfaceConfigProvider(@NonNull Context context, @Nullable Object cacheObject, @NonNull Set<String> cameraIds) throws CameraUnavailableException {
        // The selector queries CamcorderProfile directly with the integer camera id and quality
        // level.
        this(context, new CamcorderProfileSelector() {
            @Override
            public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
            }

            @Override
            public boolean hasCamcorderProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
            }
        }, cacheObject, cameraIds);
    }

    @Override
    @Nullable
    public SurfaceConfig getSurfaceConfig(@NonNull String cameraId, int imageFormat, @NonNull Size size) {
        CameraConfigInfo cameraConfigInfo = this.mCameraInfoMap.get(cameraId);
        if (cameraConfigInfo != null) {
            return cameraConfigInfo.getSurfaceConfig(imageFormat, size);
        }
        return null;
    }

    @Override
    @NonNull
    public Map<CameraSessionOptions<?>, Size> getSuggestedResolutions(@NonNull String cameraId, @NonNull List<SurfaceConfig> existingSurfaces, @NonNull List<CameraSessionOptions<?>> newUseCaseConfigs) {
        // An empty list of new use cases is rejected before the camera is even looked up.
        Preconditions.checkArgument(!newUseCaseConfigs.isEmpty(), "No new use cases to be bound.");
        CameraConfigInfo cameraConfigInfo = this.mCameraInfoMap.get(cameraId);
        if (cameraConfigInfo != null) {
            return cameraConfigInfo.getSuggestedResolutions(existingSurfaces, newUseCaseConfigs);
        }
        throw new IllegalArgumentException("No such camera id in supported combination list: " + cameraId);
    }

    /**
     * Each id gets its own CameraConfigInfo, and a repeated id replaces the earlier entry. If any
     * one camera throws CameraUnavailableException, construction stops.
     */
    public final void initCameras(@NonNull Context context, @NonNull CameraInfoCache cameraInfoCache, @NonNull Set<String> cameraIds) throws CameraUnavailableException {
        Preconditions.checkNotNull(context);
        for (String cameraId : cameraIds) {
            this.mCameraInfoMap.put(cameraId, new CameraConfigInfo(context, cameraId, cameraInfoCache, this.mProfileProvider));
        }
    }

    public CameraSurfaceConfigProvider(@NonNull Context context, @NonNull CamcorderProfileSelector camcorderProfileSelector, @Nullable Object cacheObject, @NonNull Set<String> cameraIds) throws CameraUnavailableException {
        CameraInfoCache cameraInfoCache;
        Preconditions.checkNotNull(camcorderProfileSelector);
        this.mProfileProvider = camcorderProfileSelector;
        // Any object that is not a CameraInfoCache, including null, makes the provider create a
        // cache from the context instead.
        if (cacheObject instanceof CameraInfoCache) {
            cameraInfoCache = (CameraInfoCache) cacheObject;
        } else {
            cameraInfoCache = CameraInfoCache.from(context);
        }
        initCameras(context, cameraInfoCache, cameraIds);
    }
}
