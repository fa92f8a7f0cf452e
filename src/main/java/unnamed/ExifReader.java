package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads a picture file's EXIF tags, such as its orientation.
 */
public final class ExifReader {

    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
