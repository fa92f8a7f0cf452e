/*
 * Wraps a BitmapCallback so that the UbbView redraws once a bitmap arrives.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.ubb.UbbView;

/**
 * 在Bitmap准备好后使View失效的 [BitmapCallback]
 *
 * [delegate]是真正的callback，在[invalidate]之前被调用
 */
public class InvalidatingBitmapCallback implements BitmapCallback {
    public final UbbView ubbView;
    public final BitmapCallback delegate;

    public InvalidatingBitmapCallback(UbbView ubbView, BitmapCallback delegate) {
        this.ubbView = ubbView;
        this.delegate = delegate;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        delegate.onBitmapLoaded(bitmap);
        // invalidate is posted to the view's queue, so it runs on the UI thread after the delegate
        // has received the bitmap. onLoadCleared triggers no redraw.
        ubbView.post(() -> {
            ubbView.invalidate();
        });
    }

    @Override
    public void onLoadCleared() {
        delegate.onLoadCleared();
    }
}
