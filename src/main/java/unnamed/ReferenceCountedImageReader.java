package unnamed;

import android.view.Surface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

/**
 * Wrapper around an image reader that counts the outstanding images it hands out, so that
 * closing can be deferred until all of them are closed.
 *
 * <p>Use closeWhenUnused of this class instead of closing the reader directly.
 */
@RequiresApi(21)
public class ReferenceCountedImageReader implements ImageReaderHandle {
    /**
     * Every access to pendingCount, closed and delegate goes through this monitor.
     */
    public final Object lock = new Object();

    @GuardedBy("mLock")
    public int pendingCount;
    @GuardedBy("mLock")
    public boolean closed;

    @GuardedBy("mLock")
    public final ImageReaderHandle delegate;

    @Nullable
    public final Surface surface;

    /**
     * Creates a new reference counted image reader from a delegate {@link ImageReaderHandle}.
     */
    public ReferenceCountedImageReader(@NonNull ImageReaderHandle imageReader) {
        pendingCount = 0;
        closed = false;
        delegate = imageReader;
        // Taken once, so close releases the surface the delegate had at construction.
        surface = imageReader.getSurface();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public ImageHandle acquireLatestImage() {
        synchronized (lock) {
            return wrapImage(delegate.acquireLatestImage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return delegate.getImageFormat();
        }
    }

    /**
     * Releases the surface and closes the underlying delegate immediately.
     */
    @Override
    public void close() {
        // This runs at once, whatever pendingCount is. Use closeWhenUnused for deferred closing.
        synchronized (lock) {
            if (surface != null) {
                surface.release();
            }
            delegate.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearCache() {
        synchronized (lock) {
            delegate.clearCache();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return delegate.getMaxImages();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOnImageAvailableListener(@NonNull ImageReaderHandle.OnImageAvailableListener listener,
            @NonNull Executor executor) {
        synchronized (lock) {
            // The listener receives this wrapper rather than the delegate, so images acquired in
            // the callback are counted.
            delegate.addOnImageAvailableListener(imageReader -> listener.onImageAvailable(ReferenceCountedImageReader.this),
                    executor);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public ImageHandle acquireNextImage() {
        synchronized (lock) {
            return wrapImage(delegate.acquireNextImage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        synchronized (lock) {
            return delegate.getHeight();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return delegate.getSurface();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getWidth() {
        synchronized (lock) {
            return delegate.getWidth();
        }
    }

    /**
     * Marks the reader for closing; it is closed now if no wrapped image is outstanding,
     * otherwise once the last wrapped image is closed.
     */
    public void closeWhenUnused() {
        synchronized (lock) {
            closed = true;
            // The cache is cleared right away, even while images are still outstanding.
            delegate.clearCache();

            // Otherwise the close listener of the last outstanding image performs the close.
            if (pendingCount == 0) {
                close();
            }
        }
    }

    /**
     * Wraps an image so that its closing is counted.
     */
    @GuardedBy("mLock")
    @Nullable
    public final ImageHandle wrapImage(@Nullable ImageHandle image) {
        // A null result, when no image is available, is not counted.
        if (image != null) {
            pendingCount++;

            // Each wrapped image adds one to pendingCount, and its close listener takes one away.
            // Callers hold the lock.
            ForwardingImage closeCountedImage = new CloseOnceWrapper(image);
            closeCountedImage.addOnImageCloseListener(onReleaseListener);
            return closeCountedImage;
        }

        return null;
    }

    /**
     * Example: two images are out and closeWhenUnused sets closed. The first image close brings
     * the count to 1, and the second brings it to 0 and closes the reader.
     */
    public final ForwardingImage.OnImageCloseListener onReleaseListener = image -> {
        synchronized (lock) {
            pendingCount--;
            if (closed && pendingCount == 0) {
                close();
            }
        }
    };
}
