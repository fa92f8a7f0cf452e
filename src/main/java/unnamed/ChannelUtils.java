/*
 * Copies everything from a readable channel into a file channel, flushes the file's content to
 * storage, and closes both channels whether the copy succeeds or throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

/** Utility methods for working with {@link java.nio.channels.Channel} classes. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ChannelUtils {

  @SuppressLint("LambdaLast")
  public static void transferChannel(@NonNull ReadableByteChannel source, @NonNull FileChannel destination)
          throws IOException {
    try {
      // On API 23 and below the bytes go through stream wrappers in 4096-byte chunks; later
      // releases use FileChannel.transferFrom instead.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        InputStream is = Channels.newInputStream(source);
        OutputStream os = Channels.newOutputStream(destination);
        byte[] buffer = new byte[4096];
        int read;
        // The loop ends at end of stream, where read returns -1.
        while ((read = is.read(buffer)) > 0) {
          os.write(buffer, 0, read);
        }
      } else {
        // Writing starts at file position 0, and Long.MAX_VALUE as the count puts no practical cap
        // on how much is taken.
        destination.transferFrom(source, 0, Long.MAX_VALUE);
      }
      // force(false) pushes the file's content, but not its metadata, to the storage device before
      // the channels close.
      destination.force(false);
    } finally {
      source.close();
      destination.close();
    }
  }
}
