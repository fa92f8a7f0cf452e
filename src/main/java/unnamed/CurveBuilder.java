/*
 * Collects (time, value) samples in two growable parallel arrays and turns them into a
 * one-dimensional CurveFit spline. build sorts the first count pairs by time, keeps one value per
 * distinct time, scales times by 0.01 and passes them with the caller's curve type to
 * CurveFit.get. evaluate and evaluateDerivative then read the position and slope of dimension 0,
 * so they need build to have run with at least one point, since spline is null before that.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class CurveBuilder {
    public CurveFit spline;
    public float[] values = new float[10];
    public int[] times = new int[10];
    public int count;
    public String tag;

    public float evaluate(float time) {
        return (float) this.spline.getPos(time, 0);
    }

    public float evaluateDerivative(float time) {
        return (float) spline.getSlope(time, 0);
    }

    public void addPoint(int time, float value) {
        // Grows both arrays together by doubling, e.g. the 11th point raises capacity from 10 to
        // 20.
        if (this.times.length < this.count + 1) {
            this.times = Arrays.copyOf(this.times, this.times.length * 2);
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }
        this.times[this.count] = time;
        float[] values = this.values;
        int temp = this.count;
        values[temp] = value;
        this.count = temp + 1;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void build(int type) {
        // With no points nothing is built and spline keeps its previous value.
        if (this.count != 0) {
            // Sorts only indices 0..count-1 and moves each value with its time, so the pairs stay
            // matched.
            ArraySorter.sort(this.times, values, 0, this.count - 1);
            // count distinct times; duplicates keep only their first value
            int temp = 1;
            for (int i = 1; i < this.count; i++) {
                if (this.times[i - 1] != this.times[i]) {
                    temp++;
                }
            }
            double[] t = new double[temp];
            double[][] y = (double[][]) Array.newInstance(double.class, new int[]{temp, 1});
            temp = 0;
            for (int i = 0; i < this.count; i++) {
                // Keeps an entry when it starts the list or its time differs from the one before;
                // times [0, 50, 50, 100] give t = [0.0, 0.5, 1.0].
                if (i <= 0 || this.times[i] != this.times[i - 1]) {
                    t[temp] = this.times[i] * 0.01;
                    y[temp][0] = (double) this.values[i];
                    temp++;
                }
            }
            this.spline = CurveFit.get(type, t, y);
        }
    }

    @Override
    public String toString() {
        // Starts from tag, so a null tag prints as null before the pairs, and with no points only
        // the tag is returned.
        String str = this.tag;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = str + "[" + this.times[i] + " , " + df.format((double) this.values[i]) + "] ";
        }
        return str;
    }

    /**
     * Quicksort without recursion: compare is a stack of (low, hi) pairs, and each pop partitions
     * one range and pushes its two sides. The right side is popped first, and ranges with fewer
     * than two elements are dropped.
     */
    public static class ArraySorter {
        public static void sort(int[] time, float[] values, int low, int hi) {
            int[] compare = new int[(time.length + 10)];
            int count = 2;
            compare[0] = hi;
            compare[1] = low;
            while (count > 0) {
                count--;
                int a = compare[count];
                count--;
                int b = compare[count];
                if (a < b) {
                    int p = partition(time, values, a, b);
                    compare[count] = p - 1;
                    count++;
                    compare[count] = a;
                    count++;
                    compare[count] = b;
                    count++;
                    compare[count] = p + 1;
                    count++;
                }
            }
        }

        /**
         * quick sort partition around time[hi]
         * @param time    arr
         * @param values  vals 的顺序要和 time 同向改变
         * @return the final index of the pivot
         */
        public static int partition(int[] time, float[] values, int low, int hi) {
            // Lomuto scheme: entries not above the pivot are swapped to the front, then the pivot
            // is placed right after them; time [3, 1, 2] becomes [1, 2, 3] and 1 is returned.
            int i = low;
            int pivot = time[hi];
            for (int j = low; j < hi; j++) {
                if (time[j] <= pivot) {
                    swap(time, values, i, j);
                    i++;
                }
            }
            swap(time, values, i, hi);
            return i;
        }

        /**
         * Swaps the same two positions in both arrays, so every time keeps its own value.
         */
        public static void swap(int[] time, float[] value, int a, int b) {
            int tmp = time[a];
            time[a] = time[b];
            time[b] = tmp;
            float t = value[a];
            value[a] = value[b];
            value[b] = t;
        }
    }
}
