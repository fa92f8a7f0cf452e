/*
 * Abstract image target that receives a File and reports the fixed width and height given at
 * construction. It registers itself with ImageTargetHelper under its key when a load starts, and
 * unregisters that key when the load fails, completes or is cleared. The lifecycle and
 * size-callback hooks are empty, and subclasses supply the real handling.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class FileTarget implements ImageTarget<File>, ImageTargetHelper.ImageTargetCallback {

    /**
     * Holds whatever the loader last passed to setRequest, and may be null.
     */
    public ImageRequest request;
    public final String key;
    public final int width;
    public final int height;

    public FileTarget(String key){
        // Integer.MIN_VALUE requests the original size
        this(Integer.MIN_VALUE,Integer.MIN_VALUE,key);
    }

    /**
     * No validation happens here; a bad size only surfaces later, when getSize throws.
     */
    public FileTarget(int width, int height, String key){
        this.width = width;
        this.height = height;
        this.key = key;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setRequest(@Nullable ImageRequest request) {
        this.request = request;
    }

    @Override
    @Nullable
    public ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final void getSize(@NonNull ImageSizeCallback cb) {
        // Any pair that ImageUtil.isValidSize rejects throws here instead of calling back, so a
        // load through this target cannot go on until the dimensions are fixed.
        if (!ImageUtil.isValidSize(this.width, this.height)) {
            throw (new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()"));
        } else {
            cb.onSizeResolved(this.width, this.height);
        }
    }

    @Override
    public void removeSizeCallback(@NonNull ImageSizeCallback cb) {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Makes this target the callback for its key until one of the three terminal hooks below
        // unregisters it.
        ImageTargetHelper.register(this.key,this);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ImageTargetHelper.unregister(this.key);
    }

    @Override
    public void onResourceReady(@NonNull File resource, ImageTransition<? super File> transition) {
        // A subclass that overrides this without calling super leaves the key registered in
        // ImageTargetHelper.
        ImageTargetHelper.unregister(this.key);
    }


    @Override
    public void onLoadCleared(Drawable placeholder) {
        ImageTargetHelper.unregister(this.key);
    }
}
