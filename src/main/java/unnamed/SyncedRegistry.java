/*
 * Keeps a static map from ids to ResultCallback, guarded by LOCK. Lookups fall back to
 * ResultCallback.DEFAULT, so getOrDefault never returns null.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理同步调用的注册表
 *
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class SyncedRegistry {

    public static final Object LOCK = new Object();

    @GuardedBy("LOCK")
    public static final Map<Object, ResultCallback> registry = new HashMap<>();

    /**
     * 获取注册表中对应键的回调，如果没有找到则返回默认实现
     *
     * @param id 键
     * @return  回调
     */
    @NonNull
    public static ResultCallback getOrDefault(@NonNull Object id) {
        ResultCallback callback;
        synchronized (LOCK) {
            callback = registry.get(id);
        }
        // An id that is absent and an id mapped to null both yield DEFAULT.
        return callback != null ? callback : ResultCallback.DEFAULT;
    }
}
