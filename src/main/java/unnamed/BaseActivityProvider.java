package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Gives the page that work should run against.
 */
public abstract class BaseActivityProvider {

    public abstract FbActivity getActivity();
}
