package unnamed;

import android.widget.ImageView;

import com.vallenix.android.business.moment.bean.UserInfo;

/**
 * AvatarLoader under the name some community rows use: a user's round portrait, or the default.
 */
public class AvatarHelper extends AvatarLoader {

    public static void loadAvatar(UserInfo user, ImageView view) {
        load(user, view);
    }
}
