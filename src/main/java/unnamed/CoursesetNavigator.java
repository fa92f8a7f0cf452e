package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.data.CoursesetExercise;

/**
 * Where the course-set lists lead: a paper opens its solutions, an exercise its report once it is
 * submitted (else the exercise itself), and the title bar's button the whole course set.
 */
public final class CoursesetNavigator {

    private CoursesetNavigator() {
    }

    public static void openExercise(Activity activity, CoursesetExercise exercise, int requestCode) {
        String url = exercise.isSubmitted()
                ? String.format("/%s/exercise/%s/report", exercise.getCoursePrefix(), exercise.getId())
                : String.format("/%s/exercise/%s", exercise.getCoursePrefix(), exercise.getId());
        Router.getInstance().open(activity, new RouteRequest.RouteBuilder().url(url).requestCode(requestCode).build());
    }

    /** A fragment given opens the paper for its own result, else the activity does. */
    public static void openPaper(Activity activity, Fragment fragment, CourseSetPaper paper, String coursesetName, int requestCode) {
        RouteRequest request = new RouteRequest.RouteBuilder()
                .url("/souti/paper/solution")
                .param("tiCourse", paper.getCoursePrefix())
                .param("title", paper.getName())
                .param("paperId", (long) paper.getId())
                .param("courseId", paper.getCourseId())
                .param("coursesetName", coursesetName)
                .requestCode(requestCode)
                .build();
        if (fragment != null) {
            Router.getInstance().open(fragment, request);
        } else {
            Router.getInstance().open(activity, request);
        }
    }

    public static void openCourseset(Activity activity, int coursesetId, String coursesetName) {
        Router.getInstance().open(activity, new RouteRequest.RouteBuilder()
                .url("/courseset/list")
                .param("coursesetId", coursesetId)
                .param("coursesetName", coursesetName)
                .build());
    }
}
