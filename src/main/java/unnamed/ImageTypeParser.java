/*
 * Lets code read one image source, either an InputStream or a ParcelFileDescriptor, through one
 * interface: check its type and EXIF orientation, then decode it into a Bitmap. Each
 * implementation wraps its source in a Glide rewinder and rewinds before every read. So
 * getImageType, getImageOrientation and decodeBitmap can be called in any order, and each one
 * reads the data from its start. Header parsing runs through the supplied ImageHeaderParser list
 * and borrows byte buffers from the shared ArrayPool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads image data either from an {@link InputStream} ({@link InputStreamImageTypeParser}) or
 * from a {@link ParcelFileDescriptor} ({@link ParcelFileDescriptorImageTypeParser}).
 *
 */
public interface ImageTypeParser {
  /** Returns the type of image data. */
  ImageHeaderParser.ImageType getImageType() throws IOException;

  /** Returns the orientation specified for the image data. */
  int getImageOrientation() throws IOException;

  /** Returns bitmap decoded with the given options. */
  @Nullable Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

  /** Stops any buffering. */
  void stopGrowingBuffers();

  /**
   * Limited to API 21 and later; the descriptor rewinder repositions the file descriptor instead
   * of buffering the bytes it reads.
   */
  @RequiresApi(21)
  final class ParcelFileDescriptorImageTypeParser implements ImageTypeParser {
    public final ArrayPool   arrayPool;
    public final List<ImageHeaderParser>    parsers;
    public final ParcelFileDescriptorRewinder
                       rewinder;

    public ParcelFileDescriptorImageTypeParser(ParcelFileDescriptor parcelFileDescriptor,
        List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      // Preconditions.checkNotNull throws at construction when the pool or the parser list is
      // null, rather than failing later during a read.
      this.arrayPool = Preconditions.checkNotNull((ArrayPool) byteArrayPool);
      this.parsers = Preconditions.checkNotNull((List<ImageHeaderParser>) parsers);
      rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, rewinder, arrayPool);
    }

    @Override
    public int getImageOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(parsers, rewinder, arrayPool);
    }

    @Nullable
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      // The decoder reads straight from the rewound descriptor; passing null means no padding
      // rectangle is requested.
      FileDescriptor fileDescriptor = rewinder.rewindAndGet().getFileDescriptor();
      return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }

    @Override
    public void stopGrowingBuffers() {
      // Do nothing.
    }
  }

  final class InputStreamImageTypeParser implements ImageTypeParser {
    public final ArrayPool   arrayPool;
    public final List<ImageHeaderParser> parsers;
    public final InputStreamRewinder bufferedStream;

    public InputStreamImageTypeParser(InputStream is, List<ImageHeaderParser>
        parsers, ArrayPool byteArrayPool) {
      this.arrayPool = Preconditions.checkNotNull((ArrayPool) byteArrayPool);
      this.parsers = Preconditions.checkNotNull((List<ImageHeaderParser>) parsers);
      // The rewinder buffers the stream with pooled byte arrays so that each read can reset to the
      // start.
      bufferedStream = new InputStreamRewinder(is, byteArrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return ImageHeaderParserUtils.getType(parsers, bufferedStream.rewindAndGet(), arrayPool);
    }

    @Override
    public int getImageOrientation() throws IOException {
      return ImageHeaderParserUtils.getOrientation(parsers, bufferedStream.rewindAndGet(), arrayPool);
    }

    @Nullable
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(bufferedStream.rewindAndGet(), null, options);
    }

    @Override
    public void stopGrowingBuffers() {
      // Fixes the mark limit at the size already buffered, so later reads stop enlarging the
      // buffer.
      bufferedStream.fixMarkLimits();
    }
  }
}
