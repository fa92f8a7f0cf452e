/*
 * Keeps one process-wide image loader whose loadBitmap fetches an image synchronously through a
 * GetImageRequest. The request is tied to the current top activity unless loading offline, and API
 * errors are logged with the request URL.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

/**
 * 全局BitmapLoader，加载图片的基本方法。
 */
public class BitmapLoader extends ImageLoader2 {
    public static volatile BitmapLoader instance;

    public static BitmapLoader getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads once the second null check, run under the class lock, has created it.
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 同步加载位图；isOffline 为 true 时不关联当前 Activity。
     */
    @Override
    public Bitmap loadBitmap(String url, boolean isOffline) throws ApiException, RequestAbortedException {
        FbActivity top;
        if (!isOffline) {
            top = ActivityManager2.getInstance().getTopActivity();
        } else {
            top = null;
        }

        return new GetImageRequest(url) {
            @Override
            public void onApiError(ApiException error) {
                LogUtils2.e(BitmapLoader.this, getUrl(), error);
            }
        }.execute(top);
    }
}
