/*
 * Decides whether an exercise can be opened on the kaoyan pages and builds router requests for its
 * exercise and solution screens. isSupportedExercise is the shared gate: both open methods route
 * only when it passes, except that the solution method also routes when from is 22. Each request
 * carries its flags as route parameters and uses R.anim.pay_anim_empty for both animations, and
 * each open method returns whether it routed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.kaoyan.english.exercise.R;

public class ExerciseNavigator {

    /** The screen that an exercise page opens other screens from. */
    public final BaseActivity activity;

    public ExerciseNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    /** Opens the result of the exercise once it is handed in; a page that only browses has none. */
    public void openResult(Context context) {
    }

    /**
     * Returns false for a null exercise or a null sheet, and for any sheet type that isGroup122
     * reports or that appears in the listed set. Type 29 is therefore rejected whatever isGroup122
     * says, and every type outside both is supported.
     */
    public static boolean isSupportedExercise(Exercise exercise) {
        if (exercise == null || exercise.getSheet() == null) {
            return false;
        }

        int sheetType = exercise.getSheet().getType();
        boolean isNotSupportedExercise = SheetTypes.isGroup122(exercise.getSheet().getType())
                || sheetType == 1 || sheetType == 2 || sheetType == 3
                || sheetType == 29 || sheetType == 164 || sheetType == 165
                || sheetType == 166 || sheetType == 167 || sheetType == 168
                || sheetType == 169;
        if (isNotSupportedExercise) {
            return false;
        }
        return true;
    }

    public static boolean openKaoyanExercise(Context context, String prefixRouter, Exercise exercise,
                                             int forceCountDown, boolean supportAnn,
                                             boolean downloadEnable, boolean forbiddenQuit) {
        if (isSupportedExercise(exercise)) {
            // With prefixRouter "app" and exercise id 42, the route is /app/exercise/42/kaoyan.
            RouteRequest toExercise = new RouteRequest.RouteBuilder()
                    .uri(String.format("/%s/exercise/%s/kaoyan", prefixRouter, exercise.getId()))
                    .param("forceCountDown", forceCountDown)
                    .param("supportAnn", supportAnn)
                    .param("downloadEnable", downloadEnable)
                    .param("forbiddenQuit", forbiddenQuit)
                    .anim(R.anim.pay_anim_empty,
                            R.anim.pay_anim_empty)
                    .build();
            Router.getInstance().open(context, toExercise);
            return true;
        }
        return false;
    }

    public static boolean openKaoyanSolution(Activity activity, String prefixRouter, Exercise exercise,
                                             long exerciseId, boolean onlyError, int index,
                                             int from, String token, boolean supportTxyVideo,
                                             boolean hideSolution) {
        // When from is 22 the support check is skipped, so exercise may even be null. The route
        // takes exerciseId rather than the exercise's own id.
        if (from == 22 || isSupportedExercise(exercise)) {
            RouteRequest solutionRequest = new RouteRequest.RouteBuilder()
                    .uri(String.format("/%s/exercise/%s/solution/kaoyan", prefixRouter, exerciseId))
                    .param("onlyError", onlyError)
                    .param("index", index)
                    .param("token", token)
                    .param("from", from)
                    .param("supportTxyVideo", supportTxyVideo)
                    .param("hideSolution", hideSolution)
                    .anim(R.anim.pay_anim_empty,
                            R.anim.pay_anim_empty)
                    .build();
            Router.getInstance().open(activity, solutionRequest);
            return true;
        }
        return false;
    }
}
