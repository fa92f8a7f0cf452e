/*
 * Contract for a host that adds, removes and lists HostChild objects and receives configuration
 * changes.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.List;

public interface ChildrenHost {

    void addChild(HostChild child);

    void removeChild(HostChild child);

    void onConfigurationChanged(Configuration newConfig);

    @NonNull
    List<HostChild> getChildren();
}
