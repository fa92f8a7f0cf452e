package unnamed;

public abstract class Spline {


    /**
     * Return a Spline curve for the given mode
     *
     * @param mode the interpolation mode; mode 2, or a single time point, gives a constant curve
     * @param timePoints   the time points of the curve
     * @param values       the values at the corresponding time points
     * @return A Spline object
     */
    public static Spline createSpline(int mode, double[] timePoints, double[][] values) {
        // A single time point always forces constant mode, whatever mode was passed.
        if (timePoints.length == 1) {
            mode =  2;
        }
        // Mode 0 gives a cubic spline and mode 2 a constant curve. Any other value gives a linear
        // spline.
        switch (mode) {
            case 0:
                return new CubicSpline(timePoints, values);
            case  2:
                // Only the first time point and the first value row are used.
                return new ConstantCurve(timePoints[0], values[0]);
            default:
                return new LinearSpline(timePoints, values);
        }
    }
    public static Spline createIntSpline(int[] timePoints, double[] timeValues, double[][] values) {

        return new MultiModeSpline(timePoints, timeValues, values);
    }


    /**
     * Evaluate the value at a given time
     *
     * @param time       Time
     * @param valueIndex The component to interpolate
     * @return the value of component valueIndex at a given time
     */
    public abstract double getValue(double time, int valueIndex);

    /**
     * Fill from a given time fill up the values array
     *
     * @param time   Time
     * @param values the buffer
     */
    public abstract void getValues(double time, double[] values);

    /**
     * Fill from a given time fill up the values array
     *
     * @param time   Time
     * @param values the buffer
     */
    public abstract void getFloatValues(double time, float[] values);

    /**
     * Get the First Derivative at time
     *
     * @param time       Time
     * @param valueIndex The component to interpolate
     * @return the First Derivative
     */

    public abstract double getSlope(double time, int valueIndex);

    /**
     * Evaluate the Slope of a  at a given time
     *
     * @param time Time
     * @param v    velocityArray
     */
    public abstract void getSlopes(double time, double[] v);

    /**
     * @return Return the timePoints
     */
    public abstract double[] getTimePoints();

    /**
     * A curve whose values are constant over time.
     */
    public static class ConstantCurve extends Spline {
        /**
         * This holds the single time point, not a curve value.
         */
        public double value;
        public double[] values;

        public ConstantCurve(double time, double[] values) {
            this.value  = time;
            this.values = values;
        }

        @Override
        public double getValue(double time, int valueIndex) {
            // Time is ignored, so every time returns the same values.
            return values[valueIndex];
        }

        @Override
        public void getValues(double time, double[] values) {
            // The destination must be at least as long as the stored values. Any extra entries are
            // left untouched.
            System.arraycopy(this.values, 0, values, 0, this.values.length);
        }

        @Override
        public void getFloatValues(double time, float[] values) {
            // The values are narrowed to float, so precision can be lost.
            for (int i = 0; i < this.values.length; i++) {
                values[i] = (float) this.values[i];
            }
        }

        @Override
        public double getSlope(double time, int valueIndex) {
            return 0;
        }

        @Override
        public void getSlopes(double time, double[] values) {
            // Only the first values.length entries are zeroed.
            for (int i = 0; i < this.values.length; i++) {
                values[i] = 0;
            }
        }

        @Override
        public double[] getTimePoints() {
            // A new one-element array is returned on each call.
            return new double[] { value };
        }
    }
}
