/*
 * Opens an OCR screen for one exercise position once the camera permission is granted and returns
 * the recognised text to a callback. launchOcr builds the routing request inside a Runnable and
 * asks for the CAMERA permission. runIfCameraPermitted then either runs that Runnable or shows a
 * toast asking the user to enable the permission in settings. The result launcher delivers the
 * screen's result, and only an OK result reaches the callback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.ExerciseFeature;
import com.google.common.base.Optional;

public class ExerciseOcrLauncher {

    public final String routePrefix;
    public final Exercise exercise;
    public final Optional<ExerciseFeature> featureOptional;
    public final ResultLauncher router;
    public final Activity activity;

    public static void runIfCameraPermitted(Runnable runnable, boolean granted) {
        if (granted) {
            runnable.run();
        } else {
            ToastUtils.showShort("请在设置中开启拍照权限");
        }
    }

    public ExerciseOcrLauncher(String routePrefix, Exercise exercise, Optional<ExerciseFeature> featureOptional,
                               ResultLauncher router, Activity activity) {
        this.routePrefix = routePrefix;
        this.exercise = exercise;
        this.featureOptional = featureOptional;
        this.router = router;
        this.activity = activity;
    }

    public void launchOcr(long pos, final Callback<String> callback) {

        Runnable runnable = () -> {
            RouteRequest.RouteBuilder route = new RouteRequest.RouteBuilder();
            // A missing feature falls back to a freshly created default.
            ExerciseFeature feature = featureOptional.or(ExerciseFeature.create());
            // JAM and FORCAST business types pass the id under extraJamId; every other type uses
            // extraExerciseId.
            if (ExerciseFeature.BusinessType.JAM == feature.businessType
                    || ExerciseFeature.BusinessType.FORCAST == feature.businessType) {
                route.addExtra("extraJamId", exercise.getId());
            } else {
                route.addExtra("extraExerciseId", exercise.getId());
            }
            // Example: routePrefix "exercise" and pos 3 give the path /exercise/ocr/3.
            route.setPath(String.format("/%s/ocr/%s", routePrefix, pos));
            RouteRequest request = route.build();
            router.launch(activity, request, result -> {
                if (Activity.RESULT_OK != result.getResultCode()) {
                    return;
                }
                Intent data = result.getData();
                // An OK result without data still calls the callback, passing null.
                String ocrResult = data == null ? null : data.getStringExtra("recognition_result");
                if (callback != null) {
                    callback.accept(ocrResult);
                }
            });
        };

        PermissionRequester requester = PermissionRequester.withContext(activity);
        requester.addPermissionNames(Manifest.permission.CAMERA);
        // The route is built only inside the Runnable, so nothing is launched when the permission
        // is denied.
        requester.start(granted -> runIfCameraPermitted(runnable, granted));
    }
}
