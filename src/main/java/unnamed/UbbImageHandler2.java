/*
 * Supplies the UBB view with formula and image bitmaps and opens a viewer when an image is tapped,
 * building every relative URL under the API base for apiName. renderFormula and renderImage turn
 * their arguments into a request URL, load it through the shared image loader and forward success
 * or failure to the caller's callback. onImageClick resolves the image name the same way and
 * routes to the image viewer.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ubb.UbbView;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class UbbImageHandler2 implements UbbView.ImageProcessor2 {
    /**
     * Path segment inserted after /api/ in every URL this class builds.
     */
    public final String apiName;

    public UbbImageHandler2(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public void renderFormula(String latex, int fontSize, int width, final BitmapCallback callback) {
        // The bitmap or the failure from the loader is passed straight to the caller's callback.
        ImageLoaderProvider.getInstance().getImageLoader().loadBitmap(formulaImageUrl(latex, fontSize), true,
                new ImageLoader2.LoadCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        callback.onBitmapLoaded(bitmap);
                    }

                    @Override
                    public void onFailure() {
                        callback.onLoadFailed();
                    }
                });
    }

    @Override
    public void renderImage(String imgUrl, int width, int height, final BitmapCallback callback) {
        // Width and height reach the query string only for relative image names; absolute URLs are
        // loaded as given.
        ImageLoaderProvider.getInstance().getImageLoader().loadBitmap(sizedImageUrl(imgUrl, width, height), true,
                new ImageLoader2.LoadCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        callback.onBitmapLoaded(bitmap);
                    }

                    @Override
                    public void onFailure() {
                        callback.onLoadFailed();
                    }
                });
    }

    @Override
    public void onImageClick(final String imgName) {
        // Builds a one-image list and opens the viewer route at index 0 with the save action, from
        // whichever activity is currently tracked.
        FbActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        final List<Image> images = new LinkedList<Image>();
        Image image = new Image();
        image.setPath(imageUrl(imgName));
        images.add(image);

        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/moment/images/view");
        builder.param("initIndex", 0);
        builder.param("images", images);
        builder.param("action", "save");
        RouteRequest request = builder.build();
        Router.getInstance().route(activity, request);
    }

    public final String formulasUrl() {
        // Formulas and images both come from the API base URL with "/api/<apiName>" added.
        return apiBaseUrl() + "/accessories/formulas";
    }

    public final String imagesUrl() {
        // Same prefix as apiBaseUrl, with /images appended.
        return UrlUtils.getBaseUrl() + String.format("/api/%s", apiName) + "/images";
    }

    public final String apiBaseUrl() {
        return UrlUtils.getBaseUrl() + String.format("/api/%s", apiName);
    }

    public final String formulaImageUrl(String latex, int fontSize) {
        // For example, latex x^2 at font size 14 gives the formulas URL plus
        // ?latex=x%5E2&fontSize=14&color=666666. Latex and colour both go through UTF-8 URL
        // encoding, and the default locale affects only how %d formats the font size.
        return String.format(Locale.getDefault(), "%s?latex=%s&fontSize=%d&color=%s",
                formulasUrl(), UrlEncoder.encodeUtf8(latex), fontSize, UrlEncoder.encodeUtf8("666666"));
    }

    public final String imageUrl(String imgName) {
        // Absolute http or https names pass through unchanged. Anything else becomes imagesUrl
        // plus /name, so a.png under apiName q gives the base URL plus /api/q/images/a.png. The
        // name itself is not URL-encoded.
        if (imgName.startsWith("http://") || imgName.startsWith("https://")) {
            return imgName;
        }
        return imagesUrl() + String.format("/%s", imgName);
    }

    public final String sizedImageUrl(String imgName, int width, int height) {
        // Absolute URLs are used as they are
        if (imgName.startsWith("http://") || imgName.startsWith("https://")) {
            return imgName;
        }
        // For example, a.png at 300x200 gives the images URL plus /a.png?width=300&height=200.
        return imagesUrl() + String.format("/%s?width=%s&height=%s", imgName, width, height);
    }
}
