/*
 * On SDK level 22 devices whose upper-cased manufacturer string equals the checked literal, this
 * code uses reflection to reach from the application's base context, through its mPackageInfo
 * field, to that object's mReceiverResource object. If that object holds a String[] mWhiteList,
 * the array is replaced by a copy with the app's package name added in front; otherwise
 * mResourceConfig is set to null. A null at any step ends the method quietly. Any Throwable is
 * printed and logged, never thrown. applyPatch only delegates to Patcher.apply.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HuaweiApi22Patch {
    public static void applyPatch(Application application) {
        HuaweiApi22Patch.Patcher.apply(application);
    }

    public static class Patcher {

        public static void apply(Application application) {
            String type = "HuaweiApi22Patch";

            try {
                // The two early returns make the method do nothing on other SDK levels and other
                // manufacturers; a null manufacturer string would throw and end up in the outer
                // catch.
                if (22 != DeviceInfo.getSdkInt()) {
                    return;
                }

                if (!"HUAWEI".equals(DeviceInfo.getManufacturer().toUpperCase())) {
                    return;
                }

                // findField returns null when the class cannot be loaded, which ends the method
                // quietly.
                Field isReceiverResource = findField("android.app.LoadedApk", "mReceiverResource");        //LoadedApk的mReceiverResource字段
                if (isReceiverResource == null) return;
                Field mPackageInfo = findField("android.app.ContextImpl", "mPackageInfo");        //ContextImpl的mPackageInfo字段
                if (mPackageInfo == null) return;

                Context context = application.getBaseContext();

                Object packageInfo = getFieldValue(mPackageInfo, context);
                if (packageInfo == null) return;

                Object mRemoteResource = getFieldValue(isReceiverResource, packageInfo);
                if (mRemoteResource == null) return;

                //RemoteResources > whiteList
                Object mWhiteList;
                // A missing or unreadable mWhiteList field is handled like a non-array value and
                // leads to the mResourceConfig branch.
                try {
                    mWhiteList = ReflectionUtils.getFieldValue(mRemoteResource, "mWhiteList");
                } catch (Throwable e) {
                    mWhiteList = null;
                }
                Gloger.getInstance().eb(type, null, "mWhiteList=" + mWhiteList);
                if (mWhiteList instanceof String[]) {
                    //注入当前包名
                    List<String> whiteList = new ArrayList<>();
                    // The package name goes first and the old entries follow, so a whitelist of n
                    // names becomes a new array of n+1.
                    whiteList.add(context.getPackageName());
                    Collections.addAll(whiteList, (String[])mWhiteList);
                    //替换
                    ReflectionUtils.setFieldValue(mRemoteResource, "mWhiteList", whiteList.toArray(new String[whiteList.size()]));
                } else {
                    if (mRemoteResource != null) {
                        ReflectionUtils.setFieldValue(mRemoteResource, "mResourceConfig", null);
                    }
                }

                Gloger.getInstance().eb(type, null, "fix success");
            } catch (Throwable t) {
                t.printStackTrace();
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer, true);
                t.printStackTrace(printWriter);
                String exp = writer.toString();
                Gloger.getInstance().eb(type, null, "fix error:" + exp);
            }
        }

        public static Field findField(String clsName, String fieldName) throws NoSuchFieldException {
            Class<?> clazz;
            try {
                clazz = Class.forName(clsName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            return ReflectionUtils.findDeclaredField(clazz, fieldName);
        }

        public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
            field.setAccessible(true);
            return field.get(target);
        }
    }

}
