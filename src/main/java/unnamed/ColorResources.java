/*
 * Resolves a color resource ID to a packed color int using the application-wide context, so
 * callers need no Context.
 */
package unnamed;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 颜色资源
 */
public final class ColorResources {
    /**
     * 获取颜色
     *
     * @param colorRes 颜色资源 ID
     */
    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(AppContext.getContext(), colorRes);
    }
}
