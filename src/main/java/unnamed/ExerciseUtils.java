/*
 * Builds Exercise objects from a list of question ids, with a sheet holding the ids, name and
 * count and a map of answers keyed by question id, and reads those ids back as a list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ExerciseUtils {

  public static Exercise createExercise(long id, List<Long> questionIdList, String name) {
    // Passing null answers leaves the exercise with an empty answer map.
    return createExerciseWithAnswers(id, questionIdList, name, null);
  }

  public static Exercise createExerciseWithAnswers(long id,
                                                   List<Long> questionIdList,
                                                   String name,
                                                   Collection<UserAnswer> userAnswers) {
    Exercise exercise = new Exercise();
    exercise.setId(id);
    Sheet sheet = new Sheet();
    sheet.setName(name);
    // The list must be non-null, with no null elements, since unboxing a null Long throws.
    long[] questionIds = new long[questionIdList.size()];
    for (int i = 0; i < questionIdList.size(); i++) {
      questionIds[i] = questionIdList.get(i);
    }
    sheet.setQuestionIds(questionIds);
    sheet.setQuestionCount(questionIds.length);
    exercise.setSheet(sheet);
    HashMap<Long, UserAnswer> userAnswerMap = new HashMap<>();
    if (StringUtils.isNotEmpty(userAnswers)) {
      // Null answers are skipped. When two answers share a question id, the later one replaces the
      // earlier.
      for (UserAnswer userAnswer : userAnswers) {
        if (userAnswer == null) {
          continue;
        }
        userAnswerMap.put(userAnswer.getQuestionId(), userAnswer);
      }
    }
    exercise.setUserAnswers(userAnswerMap);
    return exercise;
  }

  @NonNull
  public static List<Long> getQuestionIdList(@NonNull Exercise exercise) {
    // Returns an empty mutable list when the sheet or its ids are missing.
    List<Long> idList = new LinkedList<>();
    if (exercise.getSheet() == null || CollectionUtils.isEmpty(exercise.getSheet().getQuestionIds())) {
      return idList;
    }
    long[] ids = exercise.getSheet().getQuestionIds();
    for (long id : ids) {
      idList.add(id);
    }
    return idList;
  }
}
