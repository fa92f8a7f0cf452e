/*
 * Prepares a picked image for upload and returns a file path paired with its media type: either
 * the original file or a re-encoded copy at postImageDir of at most 1024000 bytes. compressImage
 * asks needsCompression first and picks the output format from the extension through
 * getCompressFormat. It then re-encodes in a loop, halving quality or falling back to JPEG, and
 * finally calls copyExif to carry the orientation tag to the copy. Every compressed result is
 * written to the same postImageDir path, so a second call overwrites the first one's output.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.vallenix.android.pickimage.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;

public class ImageCompressor {
    public static final String postImageDir = StorageDirs.getRootDir() + "/post_image";

    public static Pair<String, MediaType> compressImage(Image image) throws IOException {
        String mimeType = getMimeType(image.getPath());
        // Falls back to image/jpeg when the extension has no known MIME type. This type is
        // returned only when the original file is used unchanged.
        MediaType mediaType = MediaType.parse(TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType);
        if (!needsCompression(image)) {
            return new Pair<>(image.getPath(), mediaType);
        }
        int quality = 100;
        // Files over 524288 bytes (512 KiB) start at quality 60, and all others start at 100.
        if (FileChecker.getFileSize(image.getPath()) > 524288L) {
            quality = 60;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + image.getPath());
        }
        File file = new File(postImageDir);
        Bitmap.CompressFormat compressFormat = getCompressFormat(image);
        FileChecker.getFileExtension(image.getPath());
        // Trace for a JPEG that stays too large from quality 60: 60, 30, 15, 7, 3, 1, 0, and then
        // it throws. For PNG or WEBP, reaching 3 resets the quality to 60 and switches to JPEG
        // before the same descent.
        while (true) {
            // Recomputed on each pass so that the returned type follows a switch to JPEG.
            MediaType mediaType2 = getMediaType(compressFormat);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(compressFormat, quality, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The length is read only after the stream is closed, so it counts every byte written.
            if (file.length() <= 1024000) {
                copyExif(image, file.getAbsolutePath());
                return new Pair<>(file.getAbsolutePath(), mediaType2);
            } else if (quality < 5 && file.length() > 1024000 && compressFormat != Bitmap.CompressFormat.JPEG) {
                quality = 60;
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else if (quality == 0) {
                throw new IOException("Image cannot be compressed below the size limit");
            } else {
                quality /= 2;
            }
        }
    }

    /**
     * Copies only the orientation tag, and only when it is neither normal nor undefined. The
     * format check uses the source extension, so a PNG or WEBP that fell back to JPEG gets no tag
     * copied. Any failure is swallowed, which leaves the copy without an orientation tag.
     */
    public static void copyExif(Image image, String compressedImagePath) {
        if (getCompressFormat(image) != Bitmap.CompressFormat.JPEG) {
            return;
        }
        try {
            ExifInterface originExif = new ExifInterface(image.getPath());
            ExifInterface compressedExif = new ExifInterface(compressedImagePath);
            int orientation = originExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                compressedExif.setAttribute(ExifInterface.TAG_ORIENTATION, originExif.getAttribute(ExifInterface.TAG_ORIENTATION));
            }
            compressedExif.saveAttributes();
        } catch (Exception e) {}
    }

    /**
     * Any extension other than exactly png or webp, including no extension, maps to JPEG.
     */
    public static Bitmap.CompressFormat getCompressFormat(Image image) {
        String extension = FileChecker.getFileExtension(image.getPath());
        if (TextUtils.equals("png", extension)) {
            return Bitmap.CompressFormat.PNG;
        }
        if (TextUtils.equals("webp", extension)) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public static MediaType getMediaType(Bitmap.CompressFormat compressFormat) {
        switch (compressFormat) {
            case PNG:
                return MediaType.parse("image/png");
            case WEBP:
                return MediaType.parse("image/webp");
            default:
                return MediaType.parse("image/jpeg");
        }
    }

    /**
     * Returns null for an empty path or when no MIME type is found for the extension.
     */
    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
        return suffix != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix) : null;
    }

    /**
     * Only GIFs of 2097152 bytes (2 MiB) or less skip compression. A 1.5 MiB .gif is returned
     * untouched, a 3 MiB one is re-encoded as JPEG, and any other non-empty path is compressed
     * even when it is small.
     */
    public static boolean needsCompression(Image image) {
        if (image == null || TextUtils.isEmpty(image.getPath())) {
            return false;
        }
        long length = FileChecker.getFileSize(image.getPath());
        return !image.getPath().endsWith(".gif") || length > 2097152;
    }
}
