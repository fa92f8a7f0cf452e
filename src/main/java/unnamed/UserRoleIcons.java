package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;

/**
 * The badge beside a community user's name: official accounts, teachers and core members each
 * have one; common users none.
 */
public class UserRoleIcons {

    public static void bindRoleIcon(ImageView icon, int userRole) {
        int res;
        switch (userRole) {
            case UserInfo.USER_ROLE_OFFICIAL:
                res = R.drawable.moment_role_official;
                break;
            case UserInfo.USER_ROLE_TEACHER:
                res = R.drawable.moment_role_teacher;
                break;
            case UserInfo.USER_ROLE_CORE:
                res = R.drawable.moment_role_core;
                break;
            default:
                icon.setVisibility(View.GONE);
                return;
        }
        icon.setImageResource(res);
        icon.setVisibility(View.VISIBLE);
    }
}
