package unnamed

import android.widget.ImageView

// The view helpers of the recite-word screens, in the Kotlin forms they call (ViewUtilsKt and
// DurationFormatter hold the work).

/** Loads the image at url with rounded corners of radius px. */
fun ImageView.loadImage(url: String?, radius: Int) {
    ViewUtilsKt.loadImage(this, url, radius)
}

/** A count as 1234 or 1.2k or 12.9w. */
fun formatCount(count: Int): String = ViewUtilsKt.formatCount(count, true, true)

fun toInvisibleVisibility(visible: Boolean): Int = ViewUtilsKt.INSTANCE.toInvisibleVisibility(visible)

val Boolean.toVisibility: Int
    get() = ViewUtilsKt.INSTANCE.toVisibility(this)

/** A time in seconds as the value to show (minutes, or hours from an hour on). */
fun Int.formatTime(roundUp: Boolean): String = DurationFormatter.formatValue(this, roundUp)

/** The unit that goes with formatTime's value. */
fun Int.timeUnitCN(roundUp: Boolean): String = DurationFormatter.formatUnit(this, roundUp)
