package unnamed;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One saved stroke of the scratch pad: its points' x and y; a clear is saved with neither.
 */
public class ScratchStroke extends BaseData {
    public float[] xs;
    public float[] ys;

    public float[] getXs() {
        return xs;
    }

    public float[] getYs() {
        return ys;
    }

    public void setXs(List<Float> xs) {
        this.xs = toArray(xs);
    }

    public void setYs(List<Float> ys) {
        this.ys = toArray(ys);
    }

    public static float[] toArray(List<Float> values) {
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
