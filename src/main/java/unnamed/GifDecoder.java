/*
 * Declares a frame-by-frame GIF decoder over a ByteBuffer, with methods for advancing frames, the
 * frame index, the frame count and the next delay. It also declares a BitmapProvider through which
 * the decoder obtains and releases bitmaps and byte and int arrays.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface GifDecoder {

    @NonNull
    ByteBuffer getData();

    void advance();

    int getCurrentFrameIndex();

    void clear();

    void setDefaultBitmapConfig(@NonNull Bitmap.Config config);

    int getByteSize();

    void resetFrameIndex();

    int getFrameCount();

    @Nullable
    Bitmap getNextFrame();

    int getNextDelay();

    /**
     * Each obtain method has a release overload for the same type.
     */
    interface BitmapProvider {

        void release(@NonNull Bitmap bitmap);

        @NonNull
        byte[] obtainByteArray(int size);

        @NonNull
        Bitmap obtain(int width, int height, @NonNull Bitmap.Config config);

        @NonNull
        int[] obtainIntArray(int size);

        void release(@NonNull byte[] bytes);

        void release(@NonNull int[] array);
    }
}
