/*
 * Holds the slf4j markers that log calls pass to file a line under a topic: the app, exercises,
 * the smart pen and its points.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import org.slf4j.Marker;

/**
 * Log topics.
 */
public class LogTags {
    public static final Marker TAG = ExternalMarker.create("app");
    public static final Marker EXERCISE = ExternalMarker.create("exercise");
    public static final Marker PEN = ExternalMarker.create("smartpen");
    public static final Marker PEN_POINTS = ExternalMarker.create("smartpen_points");
}
