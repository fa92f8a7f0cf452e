/*
 * Decodes a Bitmap from an entire byte array via BitmapFactory; INSTANCE is a stateless shared
 * decoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// 从字节数组解码 Bitmap
public final class BitmapByteArrayDecoder extends BitmapDecoder<byte[]> {
    public static final BitmapByteArrayDecoder INSTANCE = new BitmapByteArrayDecoder();

    @Override
    public Bitmap decode(byte[] bytes, BitmapFactory.Options options) {
        // Returns null when the bytes cannot be decoded as an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
