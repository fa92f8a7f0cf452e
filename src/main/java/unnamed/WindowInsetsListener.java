/*
 * Callback taking a view and its WindowInsetsCompat and returning a WindowInsetsCompat.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface WindowInsetsListener
{
    WindowInsetsCompat onApplyWindowInsets(final View p0, final WindowInsetsCompat p1);
}
