package unnamed;

import android.app.Activity;

import com.vallenix.android.moment.comment.CommentParam;

/**
 * Opens the full-screen comment editor for a comment (its draft is read back from CommentCache);
 * the editor's result comes back with requestCode.
 */
public class CommentLauncher {

    public static boolean launch(Activity activity, CommentParam param, int requestCode) {
        return Router.getInstance().open(activity, new RouteRequest.RouteBuilder()
                .path("/moment/comment/add/large_mode")
                .param("commentParam", param)
                .requestCode(requestCode)
                .build());
    }
}
