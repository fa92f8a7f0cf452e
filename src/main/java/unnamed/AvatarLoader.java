package unnamed;

import android.widget.ImageView;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;

/**
 * Shows a community user's portrait, cropped round; no portrait (or no user) shows the default
 * avatar.
 */
public class AvatarLoader {

    public static void load(UserInfo user, ImageView view) {
        String url = user == null ? null : user.getPortraitUrl();
        ImageLoader.with(view)
                .load(StringUtils2.isEmpty(url) ? (Object) R.drawable.user_avatar_default : url)
                .apply(new TypedRequestBuilder().circleCrop()
                        .placeholder(R.drawable.user_avatar_default))
                .into(view);
    }
}
