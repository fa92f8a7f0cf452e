/*
 * Supplies UbbView with bitmaps and image-click handling for one API path. Formulas and images are
 * fetched as bitmaps through the service locator's image loader, from URLs built from the host
 * plus "/api/" and apiPath. Each loader result is forwarded to the view's callback. Clicking an
 * image routes the current activity to an image viewer that shows that single image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ubb.UbbView;

import java.util.LinkedList;
import java.util.List;

public class UbbImageHandler implements UbbView.ImageProcessor2 {
    public String apiPath;

    public UbbImageHandler(String path) {
        apiPath = path;
    }

    @Override
    public void renderFormula(String source, int width, int height, final BitmapCallback callback) {
        // Only the source and width reach the URL; the width is sent as fontSize, and the colour
        // is fixed.
        ServiceLocator4.getInstance().getImageLoader().load(buildLatexUrl(source, width), true, new ImageLoader2.LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    @Override
    public void renderImage(String source, int width, int height, final BitmapCallback callback) {
        ServiceLocator4.getInstance().getImageLoader().load(buildResizedImageUrl(source, width, height), true, new ImageLoader2.LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    @Override
    public void onImageClick(String path) {
        FbActivity activity = ActivityManager2.getInstance().getCurrentActivity();
        List<Image> images = new LinkedList<>();
        Image image = new Image();
        image.setPath(buildImageUrl(path));
        images.add(image);
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/moment/images/view");
        builder.extra("initIndex", 0);
        builder.extra("images", images);
        builder.extra("action", "save");
        builder.requestCode(2003);
        RouteRequest request = builder.build();
        Router.getInstance().route(activity, request);
    }

    public final String getFormulaUrl() {
        return getBaseUrl() + "/accessories/formulas";
    }

    public final String getImagesUrl() {
        return getBaseUrl() + "/images";
    }

    public final String getBaseUrl() {
        return UrlUtils.getHost() + String.format("/api/%s", apiPath);
    }

    /**
     * The LaTeX source and colour are URL-encoded, so symbols such as & or + in the formula do not
     * break the query string.
     */
    public final String buildLatexUrl(String source, int displayedWidth) {
        return String.format("%s?latex=%s&fontSize=%d&color=%s",
                getFormulaUrl(), UrlEncoder.encodeUtf8(source), displayedWidth, UrlEncoder.encodeUtf8("666666"));
    }

    /**
     * Absolute http or https paths are returned as they are. Anything else becomes a file under
     * the images URL; for example, apiPath "demo" and path "a.png" give host +
     * "/api/demo/images/a.png".
     */
    public final String buildImageUrl(String path) {
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return getImagesUrl() + String.format("/%s", path);
        }
        return path;
    }

    /**
     * Follows the same rule as buildImageUrl, adding width and height as query parameters only for
     * relative paths.
     */
    public final String buildResizedImageUrl(String path, int width, int height) {
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return getImagesUrl() + String.format("/%s?width=%s&height=%s", path, width, height);
        }
        return path;
    }
}
