package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.exercise.objective.MemberShipState;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;

import java.util.List;

/**
 * How a solution pager scrolls: the soft keyboard of a page closes as the user drags to another.
 * Given the exercise, its solutions and the member state (the solution screen's graph), it also
 * logs each question's analysis page as it is shown, and each click on a question's analysis video.
 */
public class FeatureFlags {

    public final String tiCourse;
    public final Exercise exercise;
    public final SolutionRepo solutionRepo;
    public final MemberShipState memberShip;
    public final FragmentActivity activity;

    public FeatureFlags() {
        this(null, null, null, null, null);
    }

    public FeatureFlags(String tiCourse, Exercise exercise, SolutionRepo solutionRepo, MemberShipState memberShip, FragmentActivity activity) {
        this.tiCourse = tiCourse;
        this.exercise = exercise;
        this.solutionRepo = solutionRepo;
        this.memberShip = memberShip;
        this.activity = activity;
    }

    public void bindPager(ViewPager viewPager, List<Long> questionIds) {
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        // The browsing page has no exercise graph, and logs nothing.
        if (exercise == null) {
            return;
        }
        ViewPager.OnPageChangeListener pageLogger = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page after the last question (the return page) is no analysis.
                if (position < questionIds.size()) {
                    logAnalysisPage(questionIds.get(position));
                }
            }
        };
        viewPager.addOnPageChangeListener(pageLogger);
        pageLogger.onPageSelected(viewPager.getCurrentItem());
    }

    /** Logs the question's analysis page once the user's member state is known. */
    public void logAnalysisPage(long questionId) {
        LiveData<UserMemberState> memberState = memberShip.observeMemberState(tiCourse);
        memberState.observe(activity, new Observer<UserMemberState>() {
            @Override
            public void onChanged(UserMemberState state) {
                memberState.removeObserver(this);
                Solution question = solutionRepo.getSolution(questionId).getValue();
                if (question != null) {
                    ExerciseEventUtils.logQuestionAnalysisPage(questionId,
                            ExerciseEventUtils.buildQuestionEvent(exercise, question, true), question, exercise, state);
                }
            }
        });
    }

    /** Logs a click on the question's analysis video: whether the user is a member, and whether it is a trial. */
    public void loadVideo(long questionId, @Nullable Boolean isMember, @Nullable Boolean isTrial) {
        Solution question = solutionRepo.getSolution(questionId).getValue();
        if (question == null) {
            return;
        }
        ExerciseEventUtils.fillVideoAnalysisEvent(Boolean.TRUE.equals(isMember), Boolean.TRUE.equals(isTrial),
                ExerciseEventUtils.buildQuestionEvent(exercise, question, true), question, exercise);
    }
}
