package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ShadowHost {

    /**
     * Arguments follow View padding order: left, top, right, bottom.
     */
    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(Drawable drawable);

    boolean isShadowVisible();

    boolean isAttachedToWindow();

    void setSize(int width, int height);

    Drawable getBackgroundDrawable();

    View getView();
}
