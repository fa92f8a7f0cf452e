/*
 * Routes view transition operations straight to the View methods public from API 29, overriding
 * the TransitionImplApi23 versions. Each override is a single delegation with no extra logic. The
 * RequiresApi(29) marker means callers must confirm the SDK level before choosing this
 * implementation.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public class ViewApi29Impl extends TransitionImplApi23 {
   @Override
   public float getTransitionAlpha(@NonNull View view) {
      return view.getTransitionAlpha();
   }

   @Override
   public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
      view.setAnimationMatrix(matrix);
   }

   @Override
   public void setLeftTopRightBottom(@NonNull View view, int l, int t, int r, int b) {
      // Sets all four frame edges in one call, in parent coordinates.
      view.setLeftTopRightBottom(l, t, r, b);
   }

   @Override
   public void setTransitionAlpha(@NonNull View view, float alpha) {
      view.setTransitionAlpha(alpha);
   }

   @Override
   public void setTransitionVisibility(@NonNull View view, int visibility) {
      view.setTransitionVisibility(visibility);
   }

   @Override
   public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
      view.transformMatrixToGlobal(matrix);
   }

   @Override
   public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
      view.transformMatrixToLocal(matrix);
   }
}
