/*
 * Formats two epoch-millisecond timestamps as a start-to-end date range in the default time zone,
 * and can append a suffix after a middle dot.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateRangeUtils {

	public static String formatDateRange(final long fromTime, final long toTime) {
		// A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
		return String.format("%s - %s", dateFormat.format(new Date(fromTime)), dateFormat.format(new Date(toTime)));
	}

	public static CharSequence formatDateRangeWithSuffix(
			final long fromTime,
			final long toTime,
			final String suffix) {
		final String dateRange = formatDateRange(fromTime, toTime);
		// A null or empty suffix returns the bare range; otherwise the result reads "range ·
		// suffix".
		return TextUtils.isEmpty(suffix) ? dateRange : String.format("%s · %s", dateRange, suffix);
	}
}
