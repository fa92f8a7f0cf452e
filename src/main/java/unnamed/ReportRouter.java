package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Exercise;

/** Opens the report of a submitted exercise. */
public interface ReportRouter {

    void open(Context context, String tiCourse, Exercise exercise);
}
