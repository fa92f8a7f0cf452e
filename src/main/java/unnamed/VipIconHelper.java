package unnamed;

import android.widget.ImageView;

import com.vallenix.android.business.vip.data.MemberIconInfo;

/**
 * The badges beside a community user's name: the role badge (UserRoleIcons) and the member VIP
 * icon (VipIconBinder).
 */
public final class VipIconHelper {

    private VipIconHelper() {
    }

    public static void bind(ImageView icon, int userRole) {
        UserRoleIcons.bindRoleIcon(icon, userRole);
    }

    public static void bind(ImageView icon, MemberIconInfo info, long clickLogId) {
        VipIconBinder.bindVipIcon(icon, info, clickLogId);
    }
}
