/*
 * Single-method click callback that takes the clicked View, so lambdas can implement it.
 */
package unnamed;

import android.view.View;

public interface ViewClickHandler {
   void onClick(View view);
}
