/*
 * Adapts any View to the refresh-component contract of a SmartRefreshLayout. If the wrapped view
 * itself implements RefreshComponent, each callback is forwarded to it. Otherwise the callbacks do
 * nothing, onFinish returns 0 and horizontal drag is reported as unsupported. getSpinnerStyle has
 * logic of its own: it derives a style from the layout params and caches it in spinnerStyle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class ViewSpinnerWrapper implements RefreshComponent {
    public View wrappedView;
    /**
     * Cached style; once set it is returned without reading the layout params again, so later
     * param changes are not picked up.
     */
    public SpinnerStyle spinnerStyle;

    public ViewSpinnerWrapper(View wrappedView) {
        this.wrappedView = wrappedView;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).onInitialized(kernel, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshKernel kernel, boolean owner) {
        if (wrappedView instanceof RefreshComponent) {
            return ((RefreshComponent) wrappedView).onFinish(kernel, owner);
        }
        // A plain view reports 0.
        return 0;
    }

    @Override @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // A delegate's style takes precedence and is not cached.
        if (wrappedView instanceof RefreshComponent) {
            return ((RefreshComponent) wrappedView).getSpinnerStyle();
        }
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        ViewGroup.LayoutParams params = wrappedView.getLayoutParams();
        // An explicit style set on SmartRefreshLayout.LayoutParams is taken first.
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            spinnerStyle = ((SmartRefreshLayout.LayoutParams) params).spinnerStyle;
            if (spinnerStyle != null) {
                return spinnerStyle;
            }
        }

        // With no explicit style, a height of MATCH_PARENT or 0 gives Scale; any other height, or
        // missing params, gives Translate, so a height of 200 yields Translate.
        if (params != null) {
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT
                    || params.height == 0){
                return spinnerStyle = SpinnerStyle.Scale;
            }
        }
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override @NonNull
    public View getView() {
        return wrappedView;
    }

    @Override
    public void onMoving(float percent, int offset, int height, int maxDragHeight) {
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).onMoving(percent,offset,height,maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(RefreshKernel refreshLayout, RefreshState oldState, RefreshState newState) {
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onPulling(float percent, int offset, int height) {
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).onPulling(percent,offset,height);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False for a plain view.
        return wrappedView instanceof RefreshComponent && ((RefreshComponent) wrappedView).isSupportHorizontalDrag();
    }

    @Override
    public void onReleased(RefreshKernel layout, int height, int extendHeight) {
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).onReleased(layout, height, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(float percent, int offset, int height, int maxDragHeight) {
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).onStartAnimator(percent,offset,height,maxDragHeight);
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only a delegate receives the colours; a plain view ignores them.
        if (wrappedView instanceof RefreshComponent) {
            ((RefreshComponent) wrappedView).setPrimaryColors(colors);
        }
    }
}
