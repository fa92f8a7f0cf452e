package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * What a solution screen reads beside the solutions, per question: the user's notes, the
 * questions' statistics, their explanation episodes and their keypoints, each kept with the
 * screen's view models.
 */
public class SheetRepo {
    public final NoteCache notes;
    public final QuestionMetaViewModel metas;
    public final ExerciseViewModel2 episodes;
    public final KeypointCache keypoints;

    public SheetRepo(String tiCourse, ViewModelStoreOwner owner) {
        ViewModelProviderFactory provider = new ViewModelProviderFactory(owner);
        notes = provider.get(NoteCache.class);
        metas = provider.get(QuestionMetaViewModel.class);
        episodes = provider.get(ExerciseViewModel2.class);
        keypoints = provider.get(KeypointCache.class);
        notes.setTiCourse(tiCourse);
        metas.setTiCourse(tiCourse);
        episodes.setTiCourse(tiCourse);
        keypoints.setTiCourse(tiCourse);
        // The explanation episodes are listed in the scope of the screen's course, when it has one.
        CourseInfoProvider courseInfo = owner instanceof android.app.Activity
                ? ComponentLookup.findInActivity((android.app.Activity) owner, CourseInfoProvider.class) : null;
        if (courseInfo != null) {
            episodes.setCourseInfo(courseInfo.getCourseInfo());
        }
    }
}
