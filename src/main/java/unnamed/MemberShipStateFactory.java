package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.exercise.objective.MemberShipState;

/**
 * The member state that a solution screen's member videos follow, kept with its activity.
 */
public final class MemberShipStateFactory {

    public static DependencyProvider<MemberShipState> create(DependencyProvider<FragmentActivity> activity) {
        return () -> new MemberShipState(activity.get());
    }
}
