/*
 * setupRenderer stores in the static RoundRectConfig.roundRectRenderer a renderer that calls
 * Canvas.drawRoundRect with one radius for both corners' x and y. It replaces any renderer set
 * before.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
public class RoundRectEnabler extends CardDelegateImpl {
    @Override
    public void setupRenderer() {
        RoundRectConfig.roundRectRenderer = new RoundRectConfig.RoundRectRenderer() {
            @Override
            public void draw(Canvas canvas, RectF rectF, float radius, Paint paint) {
                canvas.drawRoundRect(rectF, radius, radius, paint);
            }
        };
    }
}
