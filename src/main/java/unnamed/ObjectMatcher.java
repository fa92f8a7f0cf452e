package unnamed;

import androidx.annotation.Nullable;

/**
 * Implementations must handle null, since the parameter is nullable.
 */
public interface ObjectMatcher {
	/**
	 * Determines if an object meets a criteria
	 * */
	boolean matches(@Nullable Object object);
}
