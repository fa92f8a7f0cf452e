/*
 * Decodes input streams to bitmaps by passing both the handles check and the sized decode straight
 * to the stored BitmapDownsampler.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link DataDecoder} that hands {@link InputStream} decoding to a {@link BitmapDownsampler}.
 */
public class StreamToBitmapDecoder implements DataDecoder<InputStream, Bitmap> {
  public final BitmapDownsampler downsampler;

  public StreamToBitmapDecoder(BitmapDownsampler downsampler, BytePool byteArrayPool) {
    this.downsampler = downsampler;

  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull DecodeOptions options) throws IOException {
    return downsampler.handles(source, options);
  }

  @Override
  public DecodedResource<Bitmap> decode(
    	@NonNull InputStream source,
    	int width,
    	int height,
    	@NonNull DecodeOptions options
  ) throws IOException {
    // Width, height and options pass through unchanged, so any sizing happens inside the
    // downsampler.
    return downsampler.decode(source, width, height, options);
  }
}
