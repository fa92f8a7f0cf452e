/*
 * Waits until the target view has been laid out. Then, once only, it marks the owner's tip as
 * shown and adds tip views into the tip container, placed from the target's left, top and right
 * edges.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.vallenix.android.question.common.R;

public class KeypointLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener    {

    public final KeypointSection owner;
    public final View targetView;
    public final ViewHelper viewHelper;

    public KeypointLayoutListener(
            KeypointSection owner,
            View targetView,
            ViewHelper viewHelper
    ) {
        this.owner= owner;
        this.targetView = targetView;
        this.viewHelper = viewHelper;
    }
    @Override
    public void onGlobalLayout() {

        // 等目标视图完成布局后才显示提示，只处理一次
        if (targetView.getRight() == 0) {
            return;
        }
        // Removed before any work, so the tip views added below, which cause another layout pass,
        // do not start a second run.
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        KeypointSection.markTipShownFor(owner);
        final  ViewGroup tipContainer = (ViewGroup) viewHelper.getView(R.id.keypoint_tip_container);
        KeypointSection.addTipViewsFor(owner, tipContainer, targetView.getLeft(),
                targetView.getTop(),
                targetView.getRight());

    }
}
