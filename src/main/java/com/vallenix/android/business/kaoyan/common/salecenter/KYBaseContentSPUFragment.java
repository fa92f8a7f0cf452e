/*
 * Extends the course sale fragment so that, once it becomes visible to the user, it waits for a
 * buy view to appear and clicks it automatically. setUserVisibleHint starts the chain,
 * loadWhenVisible rechecks visibility after a short delay, and clickBuyWhenReady polls for the
 * view.
 */
package com.vallenix.android.business.kaoyan.common.salecenter;

import com.vallenix.android.business.kaoyan.common.R;
import com.vallenix.android.business.salecenter.ContentSPUFragment;

import unnamed.ActivityManager2;

/**
 * Description: 考研的课程运营位
 */
public class KYBaseContentSPUFragment extends ContentSPUFragment {

    /**
     * 是否加载过，防止反复加载
     */
    public boolean hintLoaded = false;

    /**
     * 可见后加载
     */
    public final void loadWhenVisible() {
        if (hintLoaded) {
            return;
        }
        // The 100 ms delay rechecks visibility, so a hint that flips back to hidden before then
        // starts nothing.
        ActivityManager2.getInstance().postDelayed(() -> {
            if (getUserVisibleHint()) {
                // Set only after the visible check passes, so later calls return early at the top.
                hintLoaded = true;
                clickBuyWhenReady(20);
            }
        }, 100);
    }

    /**
     * 当buy控件可用时自动点击
     */
    public final void clickBuyWhenReady(int remainRetry) {
        // Bounds the polling: started with 20, it makes at most 20 lookups spaced 40 ms apart,
        // then gives up without clicking.
        if (remainRetry == 0) {
            return;
        }
        int finalRemainRetry = remainRetry - 1;
        if (getView() != null && getView().findViewById(R.id.buy) != null) {
            ActivityManager2.getInstance().postDelayed(() -> {
                // The view is looked up again after the 50 ms delay because it may be gone by
                // then.
                if (getView() != null && getView().findViewById(R.id.buy) != null) {
                    getView().findViewById(R.id.buy).performClick();
                }
            }, 50);
        } else {
            ActivityManager2.getInstance().postDelayed(() -> clickBuyWhenReady(finalRemainRetry), 40);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadWhenVisible();
        }
    }
}
