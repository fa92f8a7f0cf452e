/*
 * Loads bitmaps from content URIs, file paths and file descriptors, shrunk to a size limit and
 * turned to their stored orientation, and saves bitmaps or image files to the cache, the media
 * store or Downloads. Loading reads only the image bounds first to choose inSampleSize, then
 * decodes a second time at that sample size. loadScaledBitmap and loadScaledBitmapByMode funnel
 * into loadScaledBitmapWithConfig, which takes its angle from the media store, falls back to EXIF
 * through getExifRotation and finishes in rotateBitmap. loadBitmapFromUri goes through
 * decodeScaledDescriptor, which may call scaleBitmapToFit for a final exact fit. The scaled
 * loaders are synchronized statics that share the class lock, so such loads run one at a time.
 */
package com.vallenix.android.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import unnamed.AppHolder;
import unnamed.AppRuntime;
import unnamed.FileTools;
import unnamed.LogUtil;
import unnamed.ScreenMetrics;
import unnamed.StorageDirs;
import unnamed.ToastUtil;

/**
 * 图片相关操作工具类.
 * 
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * 加载本地图片，包括资源图片
     * 
     * @param uri uri
     * @param maxDimension 最大宽高
     * @return 根据宽高缩放后的bitmap
     */
    public static Bitmap loadBitmapFromUri(Uri uri, int maxDimension) {
        // The resolver comes from the app-wide runtime context, so callers need not pass one.
        ContentResolver contentResolver = AppRuntime.getInstance().getContext().getContentResolver();
        try {
            ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            // A provider may hand back no descriptor; that counts as a failed load.
            if (parcelFileDescriptor == null) {
                return null;
            }
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            // The ParcelFileDescriptor is closed once decoding is done.
            try {
                return decodeScaledDescriptor(fileDescriptor, maxDimension);
            } finally {
                // Closing in finally releases the descriptor even when decoding throws.
                parcelFileDescriptor.close();
            }
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure ends here with null: no descriptor, a missing file (swallowed without a
        // log) or any other exception (printed).
        return null;
    }

    /**
     * 从文件路径读取bitmap，并按照exif方向旋转.
     *
     * @param picPathOrUrl 图片的本地路径
     * @param maxSide bitmap边长最大值
     * @return loaded bitmap
     */
    public static Bitmap decodeRotatedFile(String picPathOrUrl, final int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        try {
            // Power-of-two sampling from a bounds-only read: a 4000x3000 file with maxSide 1000
            // tries 1 and 2, then stops at 4 because 4000/4 is no longer above 1000.
            options.inSampleSize = calculateSampleSize(picPathOrUrl, maxSide);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap ret = null;

        ExifInterface exifInterface;
        int degree = 0;
        Matrix matrix = null;
        // A null path skips both the EXIF read and the decode, so the method returns null.
        if (picPathOrUrl != null) {
            try {
                exifInterface = new ExifInterface(picPathOrUrl);
                int orientation = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // The matrix stays identity for the normal orientation and for mirrored or
                // transposed EXIF values, since only the three pure rotations are handled below.
                matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        matrix.postRotate(degree);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        matrix.postRotate(degree);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        matrix.postRotate(degree);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (picPathOrUrl != null) {
            try {
                ret = BitmapFactory.decodeFile(picPathOrUrl, options);
                if (ret != null) {
                    // Rotation copies the decoded bitmap; when createBitmap returns the source
                    // itself it must not be recycled, so the original is freed only when a new
                    // bitmap came back.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(ret, 0, 0, ret.getWidth(),
                            ret.getHeight(), matrix, true);
                    if (rotatedBitmap != ret) {
                        ret.recycle();
                        ret = rotatedBitmap;
                    }
                }
            } catch (OutOfMemoryError pE) {
                try {
                    // One retry after running out of memory, at twice the sample size (4 becomes
                    // 8), which quarters the pixel count.
                    options.inSampleSize *= 2;
                    ret = BitmapFactory.decodeFile(picPathOrUrl, options);
                    if (ret != null) {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(ret, 0, 0, ret.getWidth(),
                                ret.getHeight(), matrix, true);
                        if (rotatedBitmap != ret) {
                            ret.recycle();
                            ret = rotatedBitmap;
                        }
                    }
                } catch (Throwable pE1) {
                    pE1.printStackTrace();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * decode bitmap from file descriptor, shrunk to the given maxSide.
     *
     * @param fileDescriptor source file descriptor
     * @param maxSide max side
     * @return scaled bitmap
     */
    public static Bitmap decodeScaledDescriptor(FileDescriptor fileDescriptor, int maxSide) {
        // A negative limit means the screen width; zero or a positive value is used as given.
        if (maxSide < 0) {
            maxSide = ScreenMetrics.screenWidth();
        }
        int sampleSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 只取得bitmap的尺寸
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        // The bounds pass only fills outWidth and outHeight; the flag must be reset or the second
        // decode would return no pixels either.
        options.inJustDecodeBounds = false;
        int maxWidth = options.outWidth;
        int maxHeight = options.outHeight;
        // Integer division already truncates, and the smaller side decides: 3000x2000 with maxSide
        // 1080 gives min(2, 1) = 1, so the image is decoded at full size and fitted afterwards.
        sampleSize = (int) Math.min(Math.floor(maxWidth / maxSide), Math.floor(maxHeight / maxSide));
        // A result of 0, which images smaller than maxSide produce, is treated by BitmapFactory as
        // no sampling.
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;// 该模式是默认的,可不设
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap ret = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        if (ret == null) {
            return null;
        }
        // After decoding, outWidth and outHeight describe the sampled bitmap, so this check
        // decides whether an exact fit into a maxSide square is still needed.
        if (options.outHeight > maxSide || options.outWidth > maxSide) {
            return scaleBitmapToFit(ret, maxSide, maxSide);
        } else {
            return ret;
        }
    }

    /**
     * 根据给定的最大值计算最大缩放系数.
     *
     * @param picUrl pic url
     * @param maxSize max size
     * @return suggested sample size
     */
    public static int calculateSampleSize(String picUrl, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        // 只取得bitmap的尺寸
        BitmapFactory.decodeFile(picUrl, options);
        // When the bounds can't be read (missing file or not an image), a fixed sample size of 4
        // is returned.
        if (options.outHeight <= 0 || options.outWidth <= 0) {
            return 4;
        }
        // Doubles the sample size until both sides fit, keeping it a power of two, which is the
        // only kind of value BitmapFactory honors exactly.
        while (options.outHeight / sampleSize > maxSize
                || options.outWidth / sampleSize > maxSize) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }

    /**
     * <br/>功能简述:将bitmap以适应给定size的方式缩放 <br/>
     *
     * @param bmp bitmap
     * @param displayWidth 给定宽
     * @param displayHeight 给定高
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap bmp, int displayWidth, int displayHeight) {
        Matrix matrix = new Matrix();
        // A bitmap already within the larger of the two bounds is returned as the same instance,
        // unscaled.
        int maxSize = displayWidth > displayHeight ? displayWidth : displayHeight;
        if (bmp.getHeight() <= maxSize && bmp.getWidth() <= maxSize) {
            return bmp;
        }
        // displayWidth is divided by the bitmap's height and displayHeight by its width; for a
        // square box such as 1080x1080 with a 3000x2000 bitmap that gives 0.54 and 0.36.
        float scaleHeight = (float) displayWidth / bmp.getHeight();
        float scaleWidth = (float) displayHeight / bmp.getWidth();
        // The smaller factor wins, so in that example the result is 1080x720, with the longer side
        // on the bound.
        float scale = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        // Produces a new filtered bitmap; the source is not recycled here and stays the caller's
        // to free.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    /**
     * 从给定uri加载最优大小的bitmap.
     *
     * @param uri uri
     * @param width 建议最大宽
     * @param height 建议最大高
     * @return optimize sized bitmap
     */
    public static Bitmap loadScaledBitmap(Uri uri, int width, int height)
            throws IOException {
        // Uses square mode, where neither side may exceed its bound, and decodes in ARGB_8888.
        return loadScaledBitmapByMode(uri, width, height, true);
    }

    /**
     * 从给定uri加载最优大小的bitmap.
     *
     * @param uri uri
     * @param width 建议最大宽
     * @param height 建议最大高
     * @param isSquare 是否是正方形(true：作为长宽最大值都不能超过width/height；false：作为最小值都不能低于width/height )
     * @return optimize sized bitmap
     */
    public static synchronized Bitmap loadScaledBitmapByMode(Uri uri, int width, int height, boolean isSquare)
            throws IOException {
        // Decodes in ARGB_8888; because both methods lock the class, calling the synchronized
        // config variant from here re-enters the lock already held.
        return loadScaledBitmapWithConfig(uri, width, height, isSquare, false);
    }

    /**
     * 从给定uri加载最优大小的bitmap.
     *
     * @param uri      uri
     * @param width    建议最大宽
     * @param height   建议最大高
     * @param isSquare 是否是正方形(true：作为长宽最大值都不能超过width/height；false：作为最小值都不能低于width/height )
     * @param isRGB565 内存优化选项，使用RGB_565格式
     * @return optimize sized bitmap
     */
    public static synchronized Bitmap loadScaledBitmapWithConfig(Uri uri, int width,
                                                                 int height, boolean isSquare, boolean isRGB565)
            throws IOException {
        // The media store's orientation is tried first; -1 means no row or no cursor, and then
        // EXIF is read from the URI's path, which returns 0 if that path can't be opened as a
        // file.
        int rotate = getOrientationFromUri(AppRuntime.getInstance().getContext(), uri);
        if (rotate == -1) {
            rotate = getExifRotation(uri.getPath());
        }

        LogUtil.debug(TAG, "uri is " + uri + "; rotate is  " + rotate);
        ContentResolver contentResolver = AppRuntime.getInstance().getContext().getContentResolver();
        // This first stream is consumed by the bounds-only decode and closed, so a fresh stream is
        // opened later for the real decode.
        InputStream in = contentResolver.openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        float imgWidth;
        float imgHeight;
        // For quarter turns, width and height are swapped so the limits apply to the image as it
        // will be displayed after rotation.
        if (rotate == 90 || rotate == 270) {
            imgWidth = options.outHeight;
            imgHeight = options.outWidth;
        } else {
            imgWidth = options.outWidth;
            imgHeight = options.outHeight;
        }

        int samplePower;
        // A non-positive width means only the height limit counts; a non-positive height means
        // only the width limit counts.
        if (width <= 0) {
            samplePower = (int) Math.ceil(imgHeight / height);
        } else if (height <= 0) {
            samplePower = (int) Math.ceil(imgWidth / width);
        } else {
            if (isSquare) {
                // Square mode takes the larger ratio so both sides fit: 4000x3000 into 1000x1000
                // gives max(4, 3) = 4, about 1000x750.
                samplePower = Math.max((int) Math.ceil(imgWidth / width),
                        (int) Math.ceil(imgHeight / height));
            } else {
                // The other mode takes the smaller ratio, so the short side stays at least its
                // bound; 4000x3000 with 500x500 gives min(8, 6) = 6.
                samplePower = Math.min((int) Math.ceil(imgWidth / width),
                        (int) Math.ceil(imgHeight / height));
                // This raises the sample until the longer side is near 1024 or less: 4000x3000
                // with 2000x2000 gives min(2, 2) = 2, raised to ceil(4000/1024) = 4.
                samplePower = Math.max(samplePower, (int) Math.max(Math.ceil(imgWidth / 1024.0f), Math.ceil(imgHeight / 1024.0f)));
            }
        }

        // A small image gives a ratio of 0, which is clamped to 1 so it is decoded at full size.
        samplePower = samplePower < 1 ? 1 : samplePower;

        options.inJustDecodeBounds = false;
        // BitmapFactory rounds a non-power-of-two sample size down to a power of two, so 6 behaves
        // as 4 and the result can be larger than the ratio suggests.
        options.inSampleSize = samplePower;
        options.inPurgeable = true;
        // 默认使用ARGB_8888格式， 使用RGB_565格式可以减半但透明度会丢失导致图片模糊，因此默认保留高质量ARGB格式
        if (isRGB565) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        } else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        in = contentResolver.openInputStream(uri);
        Bitmap ret;
        try {
            ret = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        LogUtil.debug(TAG, "decode bitmap " + width + "*" + height + " : " + ret.getWidth() + "*" + ret.getHeight());
        // The decoded bitmap is turned by the detected angle as a last step; the pre-rotation
        // bitmap is not recycled here.
        return rotateBitmap(ret, rotate);
    }

    /**
     * 从媒体库查询图片的旋转角度，查询不到时返回 -1
     */
    public static int getOrientationFromUri(Context context, Uri uri) {

        // Column order matters: index 0 is read as the orientation and index 1 as the data path.
        String[] filePathColumn = {MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATA};

        ContentResolver contentResolver = AppRuntime.getInstance().getContext().getContentResolver();
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // A query that matches no row also reports -1, sending the caller on to EXIF.
            if (!cursor.moveToFirst()) {
                return -1;
            }
            // The data path is read only for the log line.
            String strpath = cursor.getString(1);
            int rotation = cursor.getInt(0);
            LogUtil.debug(TAG, " uri is " + uri + ". path is  " + strpath + ". orientation is " + rotation);
            return rotation;
        } finally {
            // The cursor is closed on every path, including the early return for an empty result.
            cursor.close();
        }
    }
    
    /**
     * Turns a file's EXIF orientation into degrees (90, 180 or 270); a file that can't be opened
     * (logged), a normal orientation and mirrored values all give 0.
     */
    public static int getExifRotation(String file) {
        ExifInterface exitInterface;
        try {
            exitInterface = new ExifInterface(file);
        } catch (IOException e) {
            LogUtil.error(TAG, e);
            return 0;
        }
        int o = exitInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (o) {
            case ExifInterface.ORIENTATION_ROTATE_90: {
                return 90;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                return 180;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                return 270;
            }
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return 0;

        }
    }

    /**
     * 旋转bitmap.
     *
     * @param bitmap source
     * @param degrees 角度
     * @return result
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The copy is always made through createBitmap with filtering, and the source bitmap is
        // left for the caller.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * 根据drawableId返回drawable的uri.
     *
     * @param drawableId drawable id
     * @return drawable的uri
     */
    public static String getDrawableUri(int drawableId) {
        return "drawableId://" + drawableId;
    }

    /**
     * Writes a full-quality JPEG into the cache dir, then reopens it as a stream; the output
     * stream is closed after writing and the file is kept.
     */
    public static InputStream saveBitmapToJpegStream(Context context, Bitmap bitmap) throws FileNotFoundException {
        // The file name comes from the current time in milliseconds, inside the app's cache
        // directory.
        File targetFile = new File(StorageDirs.getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(targetFile);
        try {
            // Quality 100 keeps the maximum JPEG quality, so the file can be large; the size is
            // logged below in megabytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            try {
                // A failed close is only logged, and the file is still reopened and returned.
                out.close();
            } catch (IOException e) {
                LogUtil.error(TAG, e);
            }
        }
        LogUtil.debug(TAG, "after compress image size is " + (double) targetFile.length() / 1024 / 1024 + "mb");
        // The returned stream belongs to the caller, who must close it.
        return context.getContentResolver().openInputStream(Uri.fromFile(targetFile));
    }

    public static void saveBitmapToGallery(final FbActivity activity, final Bitmap bitmap)  {
        // A null bitmap skips saving and goes straight to the failure toast.
        if(bitmap != null) {
            // The progress dialog is keyed by its class and dismissed in finally, so it closes on
            // success, on failure and on exception.
            activity.getDialogManager().showDialog(SavingImageDialog.class);
            try {
                // insertImage runs on the calling thread, and a null URL means the media store
                // refused the image.
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
                if (url != null) {
                    ToastUtil.toast(activity, "已保存到手机相册");
                    // Only a non-null URL returns early; a null URL or an exception falls through
                    // to the failure toast.
                    return;
                }
            } catch (Exception e) {
                LogUtil.logException(TAG, "insertImage failed", e);
            } finally {
                activity.getDialogManager().dismissDialog(SavingImageDialog.class);
            }
        }
        ToastUtil.toast(activity, "保存失败");
    }


    /**
     * Returns the absolute path of the copy, or null when the source doesn't exist or the copy
     * fails.
     */
    public static String copyImageToGallery(File originFile, File targetFile) {

        boolean isFound = FileTools.exists(originFile);
        if (!isFound) {
            return null;
        }

        // With no target, saves into public Downloads as vallenix-<millis>.<ext>, using jpg when
        // there is no extension.
        if (targetFile == null) {
            String suffix = FileTools.getExtension(originFile);
            if (TextUtils.isEmpty(suffix)) {
                suffix = "jpg";
            }
            // The locale only affects how the millisecond number is formatted.
            String fileName = String.format(Locale.CHINESE, "vallenix-%d.%s", System.currentTimeMillis(), suffix);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            targetFile = new File(dir, fileName);
        }

        boolean isSucc;
        // When source and target are the same file, nothing is copied but it still counts as
        // success and is scanned below.
        if (originFile.equals(targetFile)) {
            isSucc = true;
        } else {
            // The listener answers false to every replace query it receives.
            isSucc = FileTools.copyFile(originFile, targetFile, new FileTools.ReplaceListener() {
                @Override
                public boolean onReplace(File src, File dst) {
                    return false;
                }
            });
        }


        if (!isSucc) {
            return null;
        }

        // Asks the media scanner to index the new file so it can appear in gallery apps.
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        localIntent.setData(Uri.fromFile(targetFile));
        AppHolder.getApp().sendBroadcast(localIntent);

        return targetFile.getAbsolutePath();
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Safe on null and on an already recycled bitmap, so it can be called repeatedly.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Progress dialog class that saveBitmapToGallery shows and dismisses through the activity's
     * dialog manager, with a fixed saving message.
     */
    public static class SavingImageDialog extends FbProgressDialogFragment {
        @Override
        public String getMessage() {
            return "正在保存到手机相册";
        }
    }
}
