/*
 * Contract for loading data tied to one user name and exercise, returned as BaseData values keyed
 * by Long.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.data.BaseData;

import java.util.Map;

@Deprecated
public interface ExerciseSolutionParams {
    Map<Long, BaseData> loadData(String userName, Exercise exercise);
}
