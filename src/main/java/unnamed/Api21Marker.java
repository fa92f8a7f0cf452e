package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * 仅用于 API 21 及以上的标记接口
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public interface Api21Marker {
}
