package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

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

    /** The same editor, its result handed to callback. */
    public static void launch(FragmentActivity activity, CommentParam param, ResultLauncher.Callback callback) {
        ResultLauncher.with(activity).routeForResult(activity, new RouteRequest.RouteBuilder()
                .path("/moment/comment/add/large_mode")
                .param("commentParam", param)
                .build(), callback);
    }
}
