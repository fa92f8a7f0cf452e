package unnamed;

import com.vallenix.android.business.moment.bean.Lecture;

/**
 * The handlers of a lecture row's foot: like and forward. A null handler leaves its entry without
 * effect.
 */
public class LectureActionRouter {
    public ArticlePredicate<Lecture, Boolean> likeCallback;
    public ArticlePredicate<Lecture, Boolean> forwardCallback;
}
