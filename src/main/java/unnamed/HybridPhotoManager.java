/*
 * Connects a WebView page to the native image viewer. The constructor looks up the hosting
 * Activity once and registers this object for page script under the name hybridPhotoManager. The
 * script calls enlarge(url) to open that one image.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.pickimage.Image;

import java.util.LinkedList;
import java.util.List;

public class HybridPhotoManager {

    public final Activity activity;

    public HybridPhotoManager(WebView webView) {
        activity = ContextUtils2.getActivity(webView);
        webView.addJavascriptInterface(this, "hybridPhotoManager");
    }

    @JavascriptInterface
    public void enlarge(String originalUrl) {
        // The single URL is wrapped in a one-item list, so the viewer opens at index 0 with saving
        // offered as the action.
        List<Image> imageList = new LinkedList<>();
        Image image = new Image();
        image.setPath(originalUrl);
        imageList.add(image);

        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/moment/images/view");
        builder.addParam("initIndex", 0);
        builder.addParam("images", imageList);
        builder.addParam("action", "save");
        RouteRequest route = builder.build();
        Router.getInstance().open(activity, route);
    }
}
