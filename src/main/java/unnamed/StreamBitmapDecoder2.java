/*
 * Decodes an InputStream into a Bitmap resource by delegating to a Downsampler. decode wraps the
 * source in a pooled RecyclableBufferedInputStream unless it already is one, and wraps that in an
 * ExceptionCatcher. It hands the Downsampler DecodeCallbacks built on both wrappers. Those
 * callbacks fix the mark limit when bounds are obtained and rethrow any IOException the catcher
 * recorded once decoding completes. decode releases the wrappers whether or not decoding succeeds.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
   public final ArrayPool arrayPool;
   public final Downsampler downsampler;

   public StreamBitmapDecoder2(Downsampler downsampler, ArrayPool arrayPool) {
      this.downsampler = downsampler;
      this.arrayPool = arrayPool;
   }

   @Override
   public boolean handles(@NonNull InputStream source, @NonNull Options options) {
      return this.downsampler.handles(source);
   }

   @Override
   public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
      // Only a buffered stream created here is released here; a stream passed in already buffered
      // is left to its owner.
      boolean ownsBufferedStream = false;
      RecyclableBufferedInputStream bufferedStream;
      if (source instanceof RecyclableBufferedInputStream) {
         bufferedStream = (RecyclableBufferedInputStream)source;
      } else {
         ownsBufferedStream = true;
         bufferedStream = new RecyclableBufferedInputStream(source, this.arrayPool);
      }

      ExceptionCatcher exceptionCatcher = ExceptionCatcher.of(bufferedStream);
      StreamBitmapDecoder2.DecodeCallbacks callbacks = new StreamBitmapDecoder2.DecodeCallbacks(bufferedStream, exceptionCatcher);
      // The Downsampler reads through this request, which is built on the catcher rather than on
      // the raw source.
      DecodeRequest decodeRequest = new DecodeRequest(exceptionCatcher);

      Resource<Bitmap> resource;
      try {
         resource = this.downsampler.decode(decodeRequest, width, height, options, callbacks);
      } finally {
         exceptionCatcher.release();
         if (ownsBufferedStream) {
            bufferedStream.release();
         }
      }

      return resource;
   }

   public static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
      public final RecyclableBufferedInputStream bufferedStream;
      public final ExceptionCatcher exceptionCatcher;

      public DecodeCallbacks(RecyclableBufferedInputStream bufferedStream, ExceptionCatcher exceptionCatcher) {
         this.bufferedStream = bufferedStream;
         this.exceptionCatcher = exceptionCatcher;
      }

      @Override
      public void onObtainBounds() {
         this.bufferedStream.fixMarkLimit();
      }

      @Override
      public void onDecodeComplete(BitmapPool3 bitmapPool, Bitmap downsampled) throws IOException {
         // A recorded exception means the stream failed while decoding. Any bitmap produced is
         // returned to the pool before the exception is rethrown, so the pooled bitmap is not
         // lost.
         IOException e = this.exceptionCatcher.getException();
         if (e != null) {
            if (downsampled != null) {
               bitmapPool.put(downsampled);
            }

            throw e;
         }
      }
   }
}
