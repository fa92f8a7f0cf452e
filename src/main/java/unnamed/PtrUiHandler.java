/*
 * Receives callbacks from a PtrFrameLayout for the refresh stages reset, prepare, begin and
 * complete, and for each position change with its touch flag, status byte and indicator.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUiHandler {

    void onReset(PtrFrameLayout frame);

    void onRefreshPrepare(PtrFrameLayout frame);

    void onRefreshBegin(PtrFrameLayout frame);

    void onRefreshComplete(PtrFrameLayout frame);

    void onPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);

}
