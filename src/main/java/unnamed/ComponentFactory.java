/*
 * Declares a factory that builds a non-null RefreshWidget for a Context and an sc8 layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ComponentFactory {

    /**
     * 创建组件
     * @param context 上下文
     */
    @NonNull
    RefreshWidget create(@NonNull Context context, @NonNull sc8 layout);

}
