package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Joins a QQ group by its Android key through the QQ app; without the app it says so. */
public final class QqGroupHelper {
    public static final QqGroupHelper INSTANCE = new QqGroupHelper();

    public static QqGroupHelper getInstance() {
        return INSTANCE;
    }

    public boolean joinGroup(Activity activity, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastHelper.show("未安装QQ或版本不支持");
            return false;
        }
    }
}
