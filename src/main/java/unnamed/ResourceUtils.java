/*
 * Reads the large_screen_device boolean resource. The Kotlin check throws on null resources before
 * any lookup.
 */
package unnamed;

import android.content.res.Resources;

import com.vallenix.android.app.ui.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 资源文件工具
 */
public final class ResourceUtils {

    public static final boolean isLargeScreen(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        return resources.getBoolean(R.bool.large_screen_device);
    }
}
