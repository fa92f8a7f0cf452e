package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * initialize returns a boolean result, and applyTo writes into an output bitmap supplied by the
 * caller.
 */
public interface BitmapFilter {

    /**
     * 初始化滤镜
     *
     * @param input        原图
     * @param filterRadius 半径
     */
    boolean initialize(Context context, Bitmap input, float filterRadius);

    /**
     * 采用滤镜算法处理 input, 将结果输出到 output
     */
    void applyTo(Bitmap input, Bitmap output);

    /**
     * 释放资源
     */
    void release();
}
