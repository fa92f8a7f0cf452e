package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

/**
 * Threadsafe wrapper for ImageReader.
 */
@RequiresApi(21)
public final class SafeImageReader implements ImageReaderProxy {

    /**
     * Every use of the reader goes through a synchronized method, so calls never interleave.
     */
    @GuardedBy("this")
    public final ImageReader mImageReader;

    public SafeImageReader(@NonNull ImageReader imageReader) {
        mImageReader = imageReader;
    }

    /**
     * Detects the "ImageReaderContext is not initialized" message that's part of a
     * RuntimeException thrown by ImageReader.
     */
    public final boolean isImageReaderNotInitialized(@NonNull RuntimeException e) {
        // Matches the exact message text; any other wording is rethrown by the callers.
        return "ImageReaderContext is not initialized".equals(e.getMessage());
    }

    @Nullable
    @Override
    public synchronized ImageProxy acquireLatestImage() {
        Image image;

        try {
            // Only this exact exception becomes a null result; other runtime errors still reach
            // the caller.
            image = mImageReader.acquireLatestImage();
        } catch (RuntimeException e) {
            // The ImageReader may not be initialized and may throw an exception if there is no
            // image. This is ok and we treat it as if there is no image.
            if (isImageReaderNotInitialized(e)) {
                return null;
            } else {
                throw e;
            }
        }

        // Each image is wrapped, and the caller must close it to free one of the reader's
        // maxImages slots.
        return image == null ? null : new AndroidImageProxy(image);
    }

    @Nullable
    @Override
    public synchronized ImageProxy acquireNextImage() {
        Image image;

        try {
            image = mImageReader.acquireNextImage();
        } catch (RuntimeException e) {
            // The ImageReader may not be initialized and may throw an exception if there is no
            // image. This is ok and we treat it as if there is no image.
            if (isImageReaderNotInitialized(e)) {
                return null;
            } else {
                throw e;
            }
        }

        return image == null ? null : new AndroidImageProxy(image);
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        mImageReader.setOnImageAvailableListener(null, null);
    }

    @Override
    public synchronized void close() {
        // Closing under the lock keeps it from running in the middle of an acquire.
        mImageReader.close();
    }

    @Override
    public synchronized int getHeight() {
        return mImageReader.getHeight();
    }

    @Override
    public synchronized int getImageFormat() {
        return mImageReader.getImageFormat();
    }

    @Override
    public synchronized int getMaxImages() {
        return mImageReader.getMaxImages();
    }

    @Nullable
    @Override
    public synchronized Surface getSurface() {
        return mImageReader.getSurface();
    }

    @Override
    public synchronized int getWidth() {
        return mImageReader.getWidth();
    }

    @Override
    public synchronized void setOnImageAvailableListener(@NonNull ImageReaderProxy.OnImageAvailableListener listener,
                                                         @NonNull Executor executor) {
        // The platform callback runs on the main thread handler and then hops to the given
        // executor. The listener gets this wrapper rather than the raw reader, so its acquire
        // calls also take the lock.
        mImageReader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)),
                MainThreadHandler.getInstance());
    }
}
