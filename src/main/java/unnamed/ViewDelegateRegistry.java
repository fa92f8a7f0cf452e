package unnamed;

import android.app.Activity;

import com.vallenix.android.ubb.UbbView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets a screen replace the delegates of its UBB views: the factory a screen registers is asked
 * each time one of its UBB views gets a delegate, and what it returns (when not null) becomes the
 * view's delegate instead.
 */
public class ViewDelegateRegistry {

    public interface DelegateFactory {
        UbbView.UbbViewDelegate create(UbbView view);
    }

    public static final Map<Activity, DelegateFactory> factories = new WeakHashMap<>();

    public static void register(Activity activity, String tiCourse, DelegateFactory factory) {
        factories.put(activity, factory);
    }

    /** The delegate that the view's screen puts in place of the view's own, null to keep it. */
    public static UbbView.UbbViewDelegate resolve(UbbView view) {
        Activity activity = ContextUtils2.getActivity(view);
        DelegateFactory factory = activity == null ? null : factories.get(activity);
        return factory == null ? null : factory.create(view);
    }
}
