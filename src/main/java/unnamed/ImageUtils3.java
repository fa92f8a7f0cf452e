/*
 * Static bitmap helpers that decode images from files, file descriptors and content URIs at a
 * reduced sample size, correct rotation from MediaStore or EXIF data, scale, rotate and recycle
 * bitmaps, and write them to a temp JPEG or the system gallery. Decoding follows a two-pass
 * pattern: a bounds-only decode fills outWidth and outHeight, a sample size is derived from them,
 * and a second decode reads the pixels. decodeUriBitmapRotated is the URI path: queryOrientation,
 * readExifRotation as fallback, the two decodes, then rotateBitmap. The URI helpers take their
 * ContentResolver from ActivityManager2's context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.vallenix.android.common.activity.FbActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils3 {

    /**
     * Writes the bitmap as a quality-100 JPEG to a temp file, then reopens that file through the
     * ContentResolver, so the caller gets a fresh stream positioned at the start of the compressed
     * bytes.
     */
    public static InputStream saveBitmapToStream(Context context, Bitmap bitmap) throws FileNotFoundException {
        // The name is the current time in milliseconds, so two calls in the same millisecond write
        // to the same file.
        File file = new File(StorageDirs.getTempDir(), "" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fout = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        } finally {
            try {
                // A failed close is only logged; the method still goes on to reopen the file.
                fout.close();
            } catch (IOException e) {
                LogUtils2.logException("ImageUtils", e);
            }
        }
        // file.length() is in bytes; dividing twice by 1024. gives megabytes as a double.
        LogUtils2.debug("ImageUtils", "after compress image size is " + file.length() / 1024. / 1024. + "mb");
        return context.getContentResolver().openInputStream(Uri.fromFile(file));
    }

    /**
     * Doubles the sample size until both sides fit within toSize, e.g. 4000x3000 with toSize 1080
     * goes 1, 2, then 4, giving 1000x750.
     */
    public static int calculateSampleSize(String path, int toSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set this reads only the size into options and allocates no
        // pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (options.outHeight > 0 && options.outWidth > 0) {
            while (options.outHeight / sampleSize > toSize || options.outWidth / sampleSize > toSize) {
                sampleSize = sampleSize << 1;
            }
        } else {
            // When the bounds could not be read (missing or undecodable file) a fixed sample size
            // of 4 is returned.
            sampleSize = 4;
        }
        return sampleSize;
    }

    /**
     * Scales down only when a side exceeds the larger of width and height; otherwise the same
     * bitmap object is returned.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
        // 定义期望的 Bitmap 尺寸上限
        int maxDimension = width > height ? width : height;
        // 判断 Bitmap 是否超过期望尺寸，如果是，则按比例压缩
        if (bitmap.getHeight() > maxDimension || bitmap.getWidth() > maxDimension) {
            Matrix matrix = new Matrix();
            float scaleHeight = width * 1f / bitmap.getHeight();
            float scaleWidth = height * 1f / bitmap.getWidth();
            // The smaller of width over bitmap height and height over bitmap width is used for
            // both axes, so the aspect ratio is kept; e.g. 2000x1500 into 1000x1000 gives
            // min(0.667, 0.5) = 0.5 and a 1000x750 result.
            float scale = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;
            matrix.postScale(scale, scale);

            // The filter flag smooths the downscaled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Shrink-load variant: the sample size follows whichever of width or height needs the larger
     * reduction.
     */
    public static Bitmap loadUriBitmap(final Uri uri, final int maxWidth, final int maxHeight) throws IOException {
        return loadUriBitmapScaled(uri, maxWidth, maxHeight, true);
    }

    /**
     * 加载URI图片
     *
     * @param uri       图片uri
     * @param maxWidth  图片要显示的宽
     * @param maxHeight 图片要显示的高
     * @param shrinkLoad  宽高都大于0时，true表示按宽高中缩小比例较大者采样
     */
    public static synchronized Bitmap loadUriBitmapScaled(final Uri uri, final int maxWidth, final int maxHeight
            , boolean shrinkLoad)
            throws IOException {
        return decodeUriBitmapRotated(uri, maxWidth, maxHeight, shrinkLoad, false);
    }

    /**
     * Synchronized on the class, so this call and loadUriBitmapScaled never decode at the same
     * time. The rotation comes from MediaStore first. -1 means the query gave no cursor or no row,
     * and the EXIF data of the URI path is used instead.
     */
    public static synchronized Bitmap decodeUriBitmapRotated(final Uri uri, final int maxWidth, final int maxHeight
            , boolean shrinkLoad, boolean rgb565) throws IOException {
        // The orientation from MediaStore wins; -1 means the query returned no cursor or no row.
        int rotationDegrees = queryOrientation(ActivityManager2.getInstance().getContext(), uri);
        if (rotationDegrees == -1) {
            rotationDegrees = readExifRotation(uri.getPath());
        }
        LogUtils2.debug("ImageUtils", "uri is " + uri + "; rotate is  " + rotationDegrees);

        ContentResolver resolver = ActivityManager2.getInstance().getContext().getContentResolver();
        // The stream is read once for the bounds and then closed, because a consumed stream cannot
        // be decoded again; a second stream is opened below for the pixels.
        InputStream inputStream = resolver.openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 图片只加载边界
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        float width, height;
        // For a 90 or 270 degree rotation width and height are swapped, so the limits apply to the
        // image as it will be shown after rotateBitmap.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            width = options.outHeight;
            height = options.outWidth;
        } else {
            width = options.outWidth;
            height = options.outHeight;
        }

        int imgShrinkSize;
        // With no width limit only height counts, e.g. height 3000 and maxHeight 1000 give
        // ceil(3.0) = 3.
        if (maxWidth <= 0) {
            imgShrinkSize = (int)Math.ceil(height / (float)maxHeight);
        } else if (maxHeight > 0) {
            if (shrinkLoad) {
                // Shrink load takes the larger ratio so both sides fit: 2000x1000 into 500x500
                // gives max(4, 2) = 4.
                imgShrinkSize = Math.max((int)Math.ceil(width / (float)maxWidth), (int)Math.ceil(height / (float)maxHeight));
            } else {
                // Otherwise the smaller ratio is used, but never below what keeps the longest side
                // near 1024: 2000x1000 into 500x500 gives max(min(4, 2), ceil(1.95)) = 2.
                imgShrinkSize = Math.max(
                        Math.min((int)Math.ceil(width / (float)maxWidth), (int)Math.ceil(height / (float)maxHeight)),
                        (int)Math.max(Math.ceil(width / 1024f), Math.ceil(height / 1024f)));
            }
        } else {
            imgShrinkSize = (int)Math.ceil(width / (float)maxWidth);
        }

        // Images already smaller than the limits give 0; clamping to 1 decodes them at full size.
        if (imgShrinkSize < 1) {
            imgShrinkSize = 1;
        }
        options.inJustDecodeBounds = false;
        // BitmapFactory rounds a non-power-of-two sample size down to the nearest power of two, so
        // 3 decodes like 2.
        options.inSampleSize = imgShrinkSize;
        options.inPurgeable = true;
        if (rgb565) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        InputStream input = resolver.openInputStream(uri);
        Bitmap b = BitmapFactory.decodeStream(input, null, options);
        input.close();
        // A null decode becomes an IOException, so callers never receive a null bitmap from this
        // path.
        if (b == null) {
            throw new IOException("decode failed for " + uri);
        }
        LogUtils2.debug("ImageUtils", "decode bitmap " + maxWidth + "*" + maxHeight + " : " + b.getWidth() + "*" + b.getHeight());
        // Rotation happens after decoding, on the already sampled bitmap.
        return rotateBitmap(b, rotationDegrees);
    }

    public static String getDrawableUri(int resId) {
        return "drawableId://" + resId;
    }

    /**
     * @param maxSize 输出图片的最大宽高
     */
    public static Bitmap decodeFileDescriptorBitmap(FileDescriptor fileDescriptor, int maxSize) {

        // A negative maxSize falls back to the real screen width.
        if (maxSize < 0) {
            maxSize = ScreenUtils.getRealScreenWidth();
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt);

        opt.inJustDecodeBounds = false;

        // Both divisions are integer divisions, e.g. 4000x3000 with maxSize 1080 gives min(3, 2) =
        // 2; an image smaller than maxSize gives 0, which BitmapFactory treats as 1.
        opt.inSampleSize = (int) Math.min(Math.floor(opt.outWidth / maxSize), Math.floor(opt.outHeight / maxSize));
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        // The same descriptor is decoded a second time, now with pixels, using the sample size
        // computed from the first pass.
        Bitmap bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt);
        if (bmp == null) {
            return null;
        }
        // After the pixel decode, opt.outWidth and opt.outHeight hold the sampled size, so a
        // 2000x1500 result with maxSize 1080 is scaled down to fit the square.
        if (opt.outHeight > maxSize || opt.outWidth > maxSize) {
            bmp = scaleBitmapToFit(bmp, maxSize, maxSize);
        }
        return bmp;
    }

    /**
     * Decodes a file with calculateSampleSize, rotates it by its EXIF orientation, and retries
     * once at half resolution on OutOfMemoryError; returns null for a null path or a failed
     * decode.
     */
    public static Bitmap decodeFileWithRotation(String sourcePath, int maxSize) {

        Bitmap bmp = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        try {
            // If sampling fails, inSampleSize keeps its default and the file decodes at full size.
            opt.inSampleSize = ImageUtils3.calculateSampleSize(sourcePath, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix matrix = null;
        if (sourcePath != null) {
            try {
                // Only the three rotation tags change the matrix; any other orientation leaves it
                // at identity, and an EXIF read failure leaves it null.
                ExifInterface exifInterface = new ExifInterface(sourcePath);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (sourcePath != null) {
            try {
                bmp = BitmapFactory.decodeFile(sourcePath, opt);
                if (bmp != null) {
                    // createBitmap can hand back the same object when nothing changes, so the
                    // source is recycled only when a new bitmap was made.
                    Bitmap tmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    if (tmp != bmp) {
                        bmp.recycle();
                        bmp = tmp;
                    }
                }
            } catch (OutOfMemoryError e) {
                try {
                    // The retry doubles the sample size, quartering the pixel count, e.g. 4
                    // becomes 8.
                    opt.inSampleSize *= 2;
                    bmp = BitmapFactory.decodeFile(sourcePath, opt);
                    if (bmp != null) {
                        Bitmap tmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        if (tmp != bmp) {
                            bmp.recycle();
                            bmp = tmp;
                        }
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    /**
     * Opens the URI read-only as a file descriptor, decodes it with width as the maximum side, and
     * closes the descriptor in every case; a missing file or any other exception yields null.
     */
    public static Bitmap decodeUriFileDescriptor(Uri uri, int width) {
        ContentResolver contentResolver = ActivityManager2.getInstance().getContext().getContentResolver();
        try {
            ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor == null) {
                return null;
            }
            try {
                return decodeFileDescriptorBitmap(parcelFileDescriptor.getFileDescriptor(), width);
            } finally {
                parcelFileDescriptor.close();
            }
        } catch (FileNotFoundException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees; an unreadable file or any other
     * tag value, including flips, gives 0.
     */
    public static int readExifRotation(String fileName) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(fileName);
        } catch (IOException e) {
            LogUtils2.logException("ImageUtils", e);
            return 0;
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    //查看一个图像URI的方向
    public static int queryOrientation(Context context, Uri photoUri) {
        // Asks MediaStore for the orientation and the file path; the path is only logged.
        String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATA};

        ContentResolver contentResolver = ActivityManager2.getInstance().getContext().getContentResolver();
        // The resolver comes from ActivityManager2's context, not from the context argument.
        Cursor cursor = contentResolver.query(photoUri, orientationColumn, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // An empty result returns -1 like a missing cursor, which tells decodeUriBitmapRotated
            // to fall back to EXIF.
            if (!cursor.moveToFirst()) {
                return -1;
            }
            String path = cursor.getString(1);
            int orientation = cursor.getInt(0);
            LogUtils2.debug("ImageUtils", " uri is " + photoUri + ". path is  " + path + ". orientation is " + orientation);
            return orientation;
        } finally {
            cursor.close();
        }
    }

    /**
     * Skips null bitmaps and ones already recycled, so calling it twice on the same bitmap is
     * harmless.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns a new bitmap rotated by degrees around the origin with filtering; the source bitmap
     * is left to the caller.
     */
    public static Bitmap rotateBitmap(Bitmap b, float degrees) {
        int w = b.getWidth();
        int h = b.getHeight();
        Matrix m = new Matrix();
        m.postRotate(degrees);
        b = Bitmap.createBitmap(b, 0, 0, w, h, m, true);
        return b;
    }

    /**
     * 插入到系统相册中
     */
    public static void saveBitmapToGallery(FbActivity activity, final Bitmap bmp) {
        // A null bitmap shows no progress dialog and goes straight to the failure toast.
        if (bmp != null) {
            activity.getDialogManager().showProgress(activity, "正在保存到手机相册");

            try {
                // insertImage returns the new image's URI string, or null when the insert did not
                // happen.
                if (MediaStore.Images.Media.insertImage(activity.getContentResolver(), bmp, null, null) != null) {
                    DimenUtils.toast("已保存到手机相册");
                    // The finally block still dismisses the progress dialog before this return
                    // takes effect.
                    return;
                }
            } catch (Exception e) {
                LogUtils2.error("ImageUtils", "insertImage failed: " + e);
            } finally {
                activity.getDialogManager().dismissProgress();
            }
        }
        // Reached for a null bitmap, a null insert result, or an exception.
        DimenUtils.toast("保存失败");
    }
}
