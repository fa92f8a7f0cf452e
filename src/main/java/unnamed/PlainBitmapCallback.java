/*
 * Forwards each bitmap load event to delegate by posting it to the UbbView, so delegate runs on
 * the view's message thread even when the loader calls from elsewhere.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.ubb.UbbView;

/**
 * Hands the load results to [delegate] on the view's thread, without redrawing the view.
 */
public class PlainBitmapCallback implements BitmapCallback {
    public final UbbView ubbView;
    public final BitmapCallback delegate;

    public PlainBitmapCallback(UbbView ubbView, BitmapCallback delegate) {
        this.ubbView = ubbView;
        this.delegate = delegate;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ubbView.post(() -> delegate.onBitmapLoaded(bitmap));
    }

    @Override
    public void onLoadFailed() {
        ubbView.post(delegate::onLoadFailed);
    }

    @Override
    public void onLoadCleared() {
        ubbView.post(delegate::onLoadCleared);
    }
}
