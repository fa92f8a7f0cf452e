/*
 * Each callback gets its own request code from a counter and waits in a sparse array. When
 * onActivityResult arrives with that code, the callback is removed and called once. Both with()
 * methods look up the tag first, so repeated calls on one host share one launcher, its counter and
 * its pending callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts a screen for a result and hands the result to a callback instead of onActivityResult:
 * a view-less fragment, added once to the caller's child fragments, starts it and receives the
 * result.
 */
public class ResultLauncher extends Fragment {

    public static final String TAG = "unnamed.ResultLauncher";

    public interface Callback {
        void onResult(ActivityResult result);
    }

    public final SparseArray<Callback> callbacks = new SparseArray<>();
    /**
     * Codes start at 1 and rise by one with each register call.
     */
    public int nextRequestCode = 1;

    /**
     * Uses the host fragment's child fragment manager. Committing now, even after state is saved,
     * attaches the new fragment before the caller can start anything through it.
     */
    public static ResultLauncher with(Fragment host) {
        FragmentManager fm = host.getChildFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof ResultLauncher) {
            return (ResultLauncher) found;
        }
        ResultLauncher launcher = new ResultLauncher();
        fm.beginTransaction().add(launcher, TAG).commitNowAllowingStateLoss();
        return launcher;
    }

    /** The launcher of a screen, added once to its fragments. */
    public static ResultLauncher with(FragmentActivity host) {
        FragmentManager fm = host.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof ResultLauncher) {
            return (ResultLauncher) found;
        }
        ResultLauncher launcher = new ResultLauncher();
        fm.beginTransaction().add(launcher, TAG).commitNowAllowingStateLoss();
        return launcher;
    }

    /**
     * The post-increment returns the current code and moves the counter on: the first call returns
     * 1, the next returns 2.
     */
    public int register(Callback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        return requestCode;
    }

    public void startForResult(Intent intent, Callback callback) {
        startActivityForResult(intent, register(callback));
    }

    public void launch(Intent intent, Callback callback) {
        startForResult(intent, callback);
    }

    public void launch(Context context, RouteRequest request, Callback callback) {
        routeForResult(context, request, callback);
    }

    /**
     * Opens a route (with its parameters) for a result.
     */
    public void routeForResult(Context context, RouteRequest request, Callback callback) {
        // Builds a new request with the same uri that carries the registered code, then copies in
        // each of the original parameters. The route is opened from this fragment, not from the
        // caller's context.
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder().uri(request.getUri())
                .requestCode(register(callback));
        Bundle params = request.getParams();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.param(key, params.get(key));
            }
        }
        Router.getInstance().open(this, builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A code that was never registered here finds no callback and is ignored. Because the
        // entry is removed before the call, a callback runs at most once.
        Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            callback.onResult(new ActivityResult(resultCode, data));
        }
    }
}
