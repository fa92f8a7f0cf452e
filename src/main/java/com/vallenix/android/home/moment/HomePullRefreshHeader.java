/*
 * Refresh header that shows a spinning progress image while a pull-to-refresh runs. The
 * constructors lead to initView(), which inflates the layout and leaves the image hidden. Most
 * interface callbacks are empty; onStateChanged drives the image, showing it on ReleaseToRefresh,
 * rotating it while Refreshing, and stopping and hiding it on None or RefreshFinish.
 */
package com.vallenix.android.home.moment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import unnamed.DisplayUtils;
import unnamed.PullRefreshHeader;
import unnamed.RefreshContainer;
import unnamed.RefreshController;

public class HomePullRefreshHeader extends RelativeLayout implements PullRefreshHeader {
    public ImageView progressView;
    /**
     * Created on the first Refreshing state and reused for later refreshes; it stays null until
     * then, which stopRotation() checks.
     */
    public ObjectAnimator rotationAnimator;

    public HomePullRefreshHeader(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView() runs exactly
        // once whichever constructor is used.
        this(context, null);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshContainer refreshLayout, int i, int i2) {
    }

    @Override
    public void onInitialized(@NonNull RefreshController kernel, int i, int i2) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleased(RefreshContainer refreshLayout, int i, int i2) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(RefreshContainer refreshLayout, RefreshState oldState, RefreshState newState) {
        // Any state not listed leaves the image's visibility and rotation unchanged.
        switch (newState) {
            case None:
            case RefreshFinish:
                stopRotation();
                // 8 is View.GONE and 0 below is View.VISIBLE; the image appears once the pull
                // passes the release point and stays visible through the refresh.
                this.progressView.setVisibility(8);
                break;
            case ReleaseToRefresh:
                this.progressView.setVisibility(0);
                break;
            case Refreshing:
                startRotation();
                break;
            default:
                break;
        }
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return null;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onHorizontalDrag(float f, int i, int i2) {
    }

    @Override
    public int onFinish(@NonNull RefreshContainer refreshLayout, boolean z) {
        return 0;
    }

    @Override
    public void onPulling(float f, int i, int i2, int i3) {
    }

    @Override
    public void onReleasing(float f, int i, int i2, int i3) {
    }

    public final void stopRotation() {
        // Does nothing if no refresh has happened yet, because only startRotation() creates the
        // animator.
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null) {
            objectAnimator.end();
        }
    }

    public final void initView() {
        // Inflated without a parent, then added with width -1 (MATCH_PARENT) and a height of
        // DisplayUtils.dp2px(45).
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.home_pull_refresh_header, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.home_pull_refresh_progress);
        this.progressView = imageView;
        imageView.setVisibility(8);
        addView(inflate, -1, DisplayUtils.dp2px(45));
    }

    public HomePullRefreshHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void startRotation() {
        if (this.rotationAnimator == null) {
            // One full turn from 0 to 360 degrees every 500 ms at constant speed; repeat count -1
            // is ValueAnimator.INFINITE, so it spins until stopRotation() ends it.
            this.rotationAnimator = ObjectAnimator.ofFloat(this.progressView, "rotation", 0.0f, 360.0f);
            this.rotationAnimator.setDuration(500L);
            this.rotationAnimator.setInterpolator(new LinearInterpolator());
            this.rotationAnimator.setRepeatCount(-1);
        }
        // Later refreshes skip the setup above and start the same animator again.
        this.rotationAnimator.start();
    }

    public HomePullRefreshHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }
}
