/*
 * Collects keyed points for one animated curve and turns them into a SplineEvaluator. addPoint
 * records points in any order, and build sorts them by percent, copies each into the evaluator and
 * has it fit a spline. getPosition and getVelocity then sample that evaluator, so they work only
 * after build has run on at least one point.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Collects keyed curve points and builds a {@link SplineEvaluator} over them.
 */
public abstract class SplineCurve {

	public static class SplineEvaluator {
		public double[] values;
		public double[] slopes;
		public float[] valueCoords;
		public float[] velocityCoords;
		public float[] accelCoords;
		public double[] positions;
		public float[] scales;
		public Spline spline;
		public SplineBuilder builder;

		public SplineEvaluator(int curveType, String curveName, int mode, int pointCount) {
			builder = new SplineBuilder();
			builder.init(curveType, curveName);
			valueCoords = new float[pointCount];
			positions = new double[pointCount];
			scales = new float[pointCount];
			velocityCoords = new float[pointCount];
			accelCoords = new float[pointCount];
			float[] tempCoords = new float[pointCount];
		}

		/**
		 * Returns slope0 + computeVelocity(x, v1, s1) * v2 + computePosition(x, v1) * s2, pairing
		 * each factor in samplePosition's formula with its slope; values and slopes exist only
		 * after buildSpline.
		 */
		public double sampleVelocity(float x) {
			if (this.spline != null) {
				double d = (double) x;
				spline.getSlopes(d, slopes);
				spline.getValues(d, values);
			} else {
				slopes[0] = 0.0;
				slopes[1] = 0.0;
				slopes[2] = 0.0;
			}

			return builder.computePosition(x, values[1]) * slopes[2] + slopes[0] + builder.computeVelocity(x, values[1], slopes[1]) * values[2];
		}

		/**
		 * Returns v0 + computePosition(x, v1) * v2, where column 0 came from velocity, column 1
		 * from weight and column 2 from value; when spline is null, as after building from one
		 * point, point 0's numbers are used for every x.
		 */
		public double samplePosition(float x) {
			if (spline != null) {
				spline.getValues(x, values);
			} else {
				values[0] = velocityCoords[0];
				values[1] = accelCoords[0];
				values[2] = valueCoords[0];
			}
			return values[0] + builder.computePosition(x, values[1]) * values[2];
		}

		public void setPoint(int index, int position, float scale, float velocity, float acceleration, float value) {
			// Percent becomes a fraction, so 25 is stored as 0.25.
			this.positions[index] = ((double) position) / 100.0;
			this.scales[index] = scale;
			this.velocityCoords[index] = velocity;
			this.accelCoords[index] = acceleration;
			this.valueCoords[index] = value;
		}

		public void buildSpline(float curveValue) {
			double[][] pointArray = new double[this.positions.length][3];
			this.values = new double[this.valueCoords.length + 2];
			this.slopes = new double[this.valueCoords.length + 2];
			// Extra controls pin the ends: with positions 0.2 and 0.8, controls are added at 0.0
			// with the first scale and at 1.0 with the last scale, before the points' own
			// controls.
			if (this.positions[0] > 0.0) {
				this.builder.addControl(0.0, this.scales[0]);
			}
			if (this.positions[this.positions.length - 1] < 1.0) {
				this.builder.addControl(1.0, this.scales[this.scales.length - 1]);
			}
			for (int i = 0; i < pointArray.length; i++) {
				pointArray[i][0] = this.velocityCoords[i];
				pointArray[i][1] = this.accelCoords[i];
				pointArray[i][2] = this.valueCoords[i];
				this.builder.addControl(this.positions[i], this.scales[i]);
			}
			this.builder.finish();
			// A spline is built only from at least two positions; a single point leaves spline
			// null, and the samplers then fall back to index 0.
			if (this.positions.length > 1) {
				spline = Spline.createSpline(0, positions, pointArray);
			} else {
				this.spline = null;
			}
		}
	}

	public static class CurvePoint {
		public int percent;
		public float value;
		public float velocity;
		public float scale;
		public float weight;
		public CurvePoint(int percent, float scale, float velocity, float weight, float value) {
			this.percent = percent;
			this.value = value;
			this.velocity = velocity;
			this.scale = scale;
			this.weight = weight;
		}
	}

	public int type = 0;
	public String name = null;
	public int mode = 0;
	public String label;
	public ArrayList<CurvePoint> points = new ArrayList<>();
	public SplineEvaluator state;

	public float getPosition(float time) {
		return (float) state.samplePosition(time);
	}

	public float getVelocity(float time) {
		return (float) state.sampleVelocity(time);
	}

	/**
	 * A mode of -1 keeps the current mode, while type and name are overwritten on each call, so
	 * the last call's values apply to the whole curve.
	 */
	public void addPoint(int position, int type, String name, int mode, float scale, float velocity, float weight, float value) {
		this.points.add(new CurvePoint(position, scale, velocity, weight, value));
		if (mode != -1) {
			this.mode = mode;
		}
		this.type = type;
		this.name = name;
	}

	public void addPointWithData(int position, int type, String name, int mode, float scale, float velocity, float weight, float value, Object custom) {
		this.points.add(new CurvePoint(position, scale, velocity, weight, value));
		if (mode != -1) {
			this.mode = mode;
		}
		this.type = type;
		// setTag is empty here, so custom data has an effect only in a subclass that overrides it.
		this.setTag(custom);
		this.name = name;
	}

	public void setTag(Object custom) {
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void build(float curveValue) {
		int pointCount = this.points.size();
		// With no points, build returns early and leaves state as it was, which may be null.
		if (pointCount == 0) {
			return;
		}
		// Ascending percent order gives the evaluator rising positions, and it also reorders
		// points for later toString output.
		Collections.sort(this.points, new Comparator< CurvePoint >() {
			@Override
			public int compare(CurvePoint p1, CurvePoint p2) {
				return Integer.compare(p1.percent, p2.percent);
			}
		});
		double[] times = new double[pointCount];
		double[][] values = new double[pointCount][3];
		state = new SplineEvaluator(this.type, this.name, this.mode, pointCount);
		int i = 0;
		for (CurvePoint point : this.points) {
			times[i] = point.scale * 0.01;
			values[i][0] = point.value;
			values[i][1] = point.velocity;
			values[i][2] = point.weight;
			this.state.setPoint(i, point.percent, point.scale, point.velocity, point.weight, point.value);
			i++;
		}
		this.state.buildSpline(curveValue);
		Spline.createSpline(0, times, values);
	}

	public boolean isOneShot() {
		return this.mode == 1;
	}

	@Override
	public String toString() {
		// Starts from label (the text "null" if unset) and appends "[percent , value] " for each
		// point, with value to at most two decimals, so percent 50 with value 3.14159 gives "[50 ,
		// 3.14] ".
		String result = label;
		DecimalFormat format = new DecimalFormat("##.##");
		Iterator<CurvePoint> iterator = this.points.iterator();

		while (iterator.hasNext()) {
			CurvePoint point = iterator.next();
			result += "[" + point.percent + " , " + format.format(point.value) + "] ";
		}
		return result;
	}
}
