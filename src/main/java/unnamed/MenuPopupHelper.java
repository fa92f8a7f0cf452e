/*
 * Manages a menu popup anchored to a view. getPopup builds the popup lazily, and it is reused
 * while it is showing. The reference is cleared on dismiss, so the next show builds a fresh popup
 * from the current fields. The callback and the force-show-icon flag are stored and also passed to
 * a live popup. Gravity is only stored, then read when a popup is created and by showAt. tryShow
 * and tryShowAt return false when anchorView is null, and show turns that into an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class MenuPopupHelper {
    public View anchorView;
    public final Context context;
    public final MenuBuilder menu;
    public MenuPopup popup;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback callback;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;

    /**
     * Routes dismissal through onDismissed so the helper drops its popup before the caller's
     * listener runs.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            onDismissed();
        }
    };

    public MenuPopupHelper(@NonNull Context context, @NonNull MenuBuilder menu, @NonNull View anchorView, boolean overflowOnly, @AttrRes int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    public MenuPopupHelper(@NonNull Context context, @NonNull MenuBuilder menu, @NonNull View anchorView, boolean overflowOnly, @AttrRes int popupStyleAttr, @StyleRes int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public final MenuPopup createPopup() {
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point smallest = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(smallest);
        } else {
            display.getSize(smallest);
        }
        int smallestWidth = Math.min(smallest.x, smallest.y);
        // Chooses the cascading popup when the screen's shorter side in pixels reaches the
        // appcompat minimum-smallest-width dimension. Example: a 1080x2340 screen compares 1080
        // with that value.
        boolean useCascading = smallestWidth >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);

        MenuPopup popup;
        if (useCascading) {
            popup = new CascadingMenuPopup(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
        } else {
            popup = new StandardMenuPopup(context, menu, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
        }
        popup.b(menu);
        popup.k(internalDismissListener);
        popup.f(anchorView);
        popup.setCallback(callback);
        popup.h(forceShowIcon);
        popup.i(gravity);
        return popup;
    }

    public void setAnchorView(@NonNull View anchor) {
        anchorView = anchor;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (popup != null) {
            popup.h(forceShowIcon);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnDismissListener(@Nullable PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setCallback(@Nullable MenuPresenter.Callback cb) {
        callback = cb;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public MenuPopup getPopup() {
        // Lazy creation, so settings changed before the first show are read at build time.
        if (popup == null) {
            popup = createPopup();
        }
        return popup;
    }

    public boolean isShowing() {
        return popup != null && popup.a();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Clearing popup makes the next getPopup build a new one. Fields changed while it was open,
     * such as gravity, then take effect.
     */
    public void onDismissed() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The throwing form of tryShow, which fails only when anchorView is null.
     */
    public void show() {
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }


    public final void showAt(int x, int y, boolean useOffsets, boolean overflowOnly) {
        MenuPopup popup = getPopup();
        popup.l(overflowOnly);

        if (useOffsets) {
            int absGravity = GravityCompat.b(gravity, ViewCompat.D(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // With right gravity, x is shifted left by the anchor width. Example: x 300 with a
            // 120-wide anchor becomes 180.
            if (absGravity == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.j(x);
            popup.m(y);

            // Builds a 48dp square centered on x,y. At density 2.0, halfSize is 48 px, giving
            // Rect(x-48, y-48, x+48, y+48).
            int halfSize = (int) (48 * context.getResources().getDisplayMetrics().density / 2);
            Rect rect = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
            popup.g(rect);
        }

        popup.show();
    }

    public boolean tryShow() {
        // An already-visible popup is left alone and reported as shown.
        if (isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        // Offsets are off, so no x, y or rect is set on the popup.
        showAt(0, 0, false, false);
        return true;
    }

    /**
     * @param x left coordinate in the anchoring view's coordinates
     * @param y top coordinate in the anchoring view's coordinates
     */
    public boolean tryShowAt(int x, int y) {
        if (isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        showAt(x, y, true, true);
        return true;
    }
}
