package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UniSolutions;

/**
 * Loads the solutions of an exercise once per screen: by its sheet's paper when it has one, else
 * by the sheet's question ids.
 */
public class UniSolutionsLoader extends ResourceLoader2<UniSolutions> {

    public UniSolutionsLoader(String tiCourse, Exercise exercise) {
        super(UniSolutions.class, () -> {
            QuestionApi questionApi = ApiUrls.getQuestionApi(tiCourse);
            if (exercise.getSheet().getPaperId() > 0) {
                return questionApi.getUniSolutionsByPaper(exercise.getSheet().getPaperId()).blockingSingle();
            }
            return questionApi.getUniSolutions(IdUtils.join(ExerciseUtils.getQuestionIdList(exercise))).blockingSingle();
        });
    }
}
