package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Starts the intent a route handler built, from the context the route was opened with.
 */
public interface Navigator {
    void navigate(Intent intent, int requestCode, Bundle options);

    /** Opens login, tagged with the button that asked for it. */
    static void toLogin(Fragment fragment, String button) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/login/router");
        builder.putExtra("com.vallenix.android.log.event.original_button", button);
        Router.getInstance().open(fragment, builder.build());
    }

    /** Opens the avatar clipper on the picked image; its result comes back to the fragment under requestCode. */
    static void toAvatarEdit(Fragment fragment, String imageUri, int requestCode) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/account/avatar/clip");
        builder.putExtra("imageUri", imageUri);
        builder.setRequestCode(requestCode);
        Router.getInstance().open(fragment, builder.build());
    }
}
