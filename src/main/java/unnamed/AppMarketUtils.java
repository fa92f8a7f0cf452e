/*
 * Finds which known app stores on the device can show this app's own listing, and opens one of
 * them, falling back to a web page in a browser. queryAppStores resolves the activities that
 * answer a market-scheme detail link and a store-specific web detail link, then keeps only
 * packages listed in APP_STORE_PACKAGES. openMarketByName turns a store key into a package name,
 * runs that query and passes the matching entry to openAppMarket, which builds the launch intent
 * for that store.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppMarketUtils {

    /**
     * Maps short store keys to store package names. openMarketByName looks up by key, while
     * queryAppStores filters by value. The map is public and mutable, so any change affects both
     * methods.
     */
    public static final Map<String, String> APP_STORE_PACKAGES = new HashMap<String, String>();

    static {
        APP_STORE_PACKAGES.put("huawei", "com.huawei.appmarket");
        APP_STORE_PACKAGES.put("xiao_mi", "com.xiaomi.market");
        APP_STORE_PACKAGES.put("oppo", "com.oppo.market");
        APP_STORE_PACKAGES.put("vivo", "com.bbk.appstore");
        APP_STORE_PACKAGES.put("tencent", "com.tencent.android.qqdownloader");
        APP_STORE_PACKAGES.put("sj360", "com.qihoo.appstore");
        APP_STORE_PACKAGES.put("baidu", "com.baidu.appsearch");
        APP_STORE_PACKAGES.put("wandoujia", "com.wandoujia.phoenix2");
        APP_STORE_PACKAGES.put("pp", "com.pp.assistant");
        APP_STORE_PACKAGES.put("samsung", "com.sec.android.app.samsungapps");
        APP_STORE_PACKAGES.put("meizu", "com.meizu.mstore");
        APP_STORE_PACKAGES.put("lenovo", "com.lenovo.leos.appstore");
        APP_STORE_PACKAGES.put("zte", "zte.com.market");
        APP_STORE_PACKAGES.put("cool", "com.coolapk.market");
        APP_STORE_PACKAGES.put("an_zhi", "cn.goapk.market");
        APP_STORE_PACKAGES.put("app_china", "com.yingyonghui.market");
    }

    /**
     * 获取当前手机安装的应用商店列表
     */

    public static List<ResolveInfo> queryAppStores() {
        // Uses the application context from AppContext, so no caller Context is needed; every
        // detail link built here points at this app's own package name.
        PackageManager pm = AppContext.getApp().getPackageManager();
        String pkgName = AppContext.getApp().getPackageName();

        // query market
        List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)), 0);

        // query samsung activities also
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + pkgName));
        // The store under the "samsung" key is also matched through its own http detail URL. From
        // that second query only activities of that exact package are added; other handlers of the
        // http URL, such as browsers, are dropped here.
        final String samsung = APP_STORE_PACKAGES.get("samsung");
        if (samsung != null) {
            List<ResolveInfo> samsungApps = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo app : samsungApps) {
                if (samsung.equals(app.activityInfo.packageName)) {
                    apps.add(app);
                }
            }
        }

        // 只保留已知的应用商店
        for (Iterator<ResolveInfo> itor = apps.iterator(); itor.hasNext(); ) {
            ResolveInfo intentInfo = itor.next();
            if (!APP_STORE_PACKAGES.containsValue(intentInfo.activityInfo.packageName)) {
                itor.remove();
            }
        }

        return apps;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the view. If nothing can handle the
     * URL, a short toast is shown instead of the exception propagating.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
        	ToastUtils.showShort(R.string.tip_no_browser);
        }
    }

    public static void openAppMarket(Context context, ResolveInfo app) {
        // Without activityInfo there is no activity to target, so this app's package page is
        // opened in a browser instead.
        if (app.activityInfo == null) {
            String url = String.format("%s%s", "http://a.myapp.com/o/simple.jsp?pkgname=", context.getPackageName());
            openBrowser(context, url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("%s%s", app.activityInfo.packageName.equals("com.sec.android.app.samsungapps") ? "http://apps.samsung.com/appquery/appDetail.as?appId=" :
                "market://details?id=", context.getPackageName())));
        // setClassName pins the intent to the resolved activity, so no chooser appears. Unlike
        // openBrowser, there is no NEW_TASK flag and no catch here, so an
        // ActivityNotFoundException reaches the caller.
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        intent.putExtra("anim_left_right", true);
        context.startActivity(intent);
    }

    /**
     * Returns false for an unknown key or when that store is not among the installed known stores.
     * Returns true once the first matching entry has been handed to openAppMarket.
     */
    public static boolean openMarketByName(Context context, String name) {
        if (!APP_STORE_PACKAGES.containsKey(name)) {
            return false;
        }

        String storePkgName = APP_STORE_PACKAGES.get(name);
        List<ResolveInfo> installedApps = queryAppStores();
        for (ResolveInfo app : installedApps) {
            if (app.activityInfo.packageName.equals(storePkgName)) {
                openAppMarket(context, app);
                return true;
            }
        }
        return false;
    }
}
