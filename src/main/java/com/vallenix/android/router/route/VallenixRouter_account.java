/*
 * Registers sixteen routes, every one with priority Integer.MAX_VALUE, in a list that routeList
 * rebuilds on each call; each RouteMeta constructor compiles its regex at that point. All but one
 * entry are literal paths matched by exact equality, so their parameters can come only from the
 * query string. One path here also appears in another provider with a different target, and the
 * two entries differ only in priority and target.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.account.instructor.ProfileInstructorActivity;
import com.vallenix.android.module.account.instructor.RegisterInstructorActivity;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.login.NormalSelectLoginActivity;
import com.vallenix.android.module.account.login.PasswordLoginActivity;
import com.vallenix.android.module.account.login.PasswordRetrieveActivity;
import com.vallenix.android.module.account.login.VerificationLoginActivity;
import com.vallenix.android.module.account.subject.SubjectSelectActivity;
import com.vallenix.android.module.account.user.ClipAvatarActivity;
import com.vallenix.android.module.account.user.DestroyAccountWebActivity;
import com.vallenix.android.module.account.user.NickEditActivity;
import com.vallenix.android.module.account.user.PasswordResetActivity;
import com.vallenix.android.module.account.user.ResetPhoneActivity;
import com.vallenix.android.module.account.user.RevokePrivacyActivity;
import com.vallenix.android.module.account.user.VerifyAccountActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyUpdateRoute;
import unnamed.RouteProvider;

public class VallenixRouter_account implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeMetas = new ArrayList<>();
        // This is the only ROUTING entry in this list; every other target here is registered as
        // ACTIVITY.
        routeMetas.add(new RouteMeta("/privacy/update", Integer.MAX_VALUE, PrivacyUpdateRoute.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/assistantInfo", Integer.MAX_VALUE, RegisterInstructorActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/assistant/mine", Integer.MAX_VALUE, ProfileInstructorActivity.class, RouteMeta.Type.ACTIVITY));
        // LoginRouter is registered with the ACTIVITY type, not ROUTING.
        routeMetas.add(new RouteMeta("/login/router", Integer.MAX_VALUE, LoginRouter.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/account/login/password/retrieve", Integer.MAX_VALUE, PasswordRetrieveActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/login/select", Integer.MAX_VALUE, NormalSelectLoginActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/login/verification", Integer.MAX_VALUE, VerificationLoginActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/login/password", Integer.MAX_VALUE, PasswordLoginActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/register/selectSubject", Integer.MAX_VALUE, SubjectSelectActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/account/login/password/reset", Integer.MAX_VALUE, PasswordResetActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the only template here. After URI decoding, token must match [a-zA-Z0-9_-]+, so
        // a token containing "=", "." or "+" fails the whole route. An extra trailing segment also
        // fails, because matching covers the entire path, so "/account/user/reset_phone/abc/x" is
        // rejected.
        routeMetas.add(new RouteMeta("/account/user/reset_phone/{token}", Integer.MAX_VALUE, ResetPhoneActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/account/avatar/clip", Integer.MAX_VALUE, ClipAvatarActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/account/revoke/privacy", Integer.MAX_VALUE, RevokePrivacyActivity.class, RouteMeta.Type.ACTIVITY));
        // Same path as in VallenixRouter, which registers it with priority 1 and another target.
        routeMetas.add(new RouteMeta("/account/destroy", Integer.MAX_VALUE, DestroyAccountWebActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/account/nick/edit", Integer.MAX_VALUE, NickEditActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/account/user/verify_account", Integer.MAX_VALUE, VerifyAccountActivity.class, RouteMeta.Type.ACTIVITY));
        return routeMetas;
    }
}
