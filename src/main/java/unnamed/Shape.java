/*
 * Declares a shape that draws itself on a canvas, takes bounds and style, reports what lies at a
 * point through hitTest, and applies matrix transforms.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

public interface Shape {
    /**
     * 绘制这个图形
     *
     * @param canvas 绘制的画板
     */
    void draw(Canvas canvas);

    /**
     * 设置该图形的边界
     */
    void setBounds(int left, int top, int right, int bottom);

    /**
     * 设置该图形的样式
     */
    void applyStyle(SecondaryInfo paintAttributes, PrimaryInfo primaryInfo);

    /**
     * 获取该图形的样式
     */
    SecondaryInfo getStyle();

    /**
     * 判定x y 是否在形状上
     */
    TertiaryInfo hitTest(float x, float y);

    /**
     * 对形状进行变换
     */
    void transform(Matrix matrix, Rect bounds, float f1, float f2);
}
