/*
 * Lets a camcorder profile for a given quality and rotation be checked for and then fetched, on
 * API level 21 and above.
 */
package unnamed;

import android.media.CamcorderProfile;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface CamcorderProfileSelector {

    boolean hasCamcorderProfile(int quality, int rotationDegrees);

    CamcorderProfile getCamcorderProfile(int quality, int rotationDegrees);

}
