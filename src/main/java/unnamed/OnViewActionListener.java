package unnamed;

import android.view.View;

/**
 * There is a single callback, and the view passed is the one that triggered the action.
 */
public interface OnViewActionListener {

	/**
	 * called when the given view has an action.
	 *
	 * @param view 当前的 view
	 */
	void onViewAction(View view);
}
