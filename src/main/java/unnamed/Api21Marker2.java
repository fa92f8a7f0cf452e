/*
 * Empty marker interface, annotated as needing Android API level 21 or higher.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface Api21Marker2 {
}
