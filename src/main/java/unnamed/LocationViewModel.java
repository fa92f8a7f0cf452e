package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.ke.data.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * What the lecture search screen shares with its result tabs: the keyword searched for, the hint
 * word that an empty search falls back to, and the province chosen for each course (by prefix).
 */
public class LocationViewModel extends BaseViewModel {
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final Map<String, MutableLiveData<Location>> locations = new HashMap<>();
    public String defaultKeyword = "";

    public LiveData<String> getKeyword() {
        return keyword;
    }

    /** Every call hands the keyword to the tabs, also when it is the one they have. */
    public void setKeyword(String keyword) {
        this.keyword.setValue(keyword);
    }

    public String getDefaultKeyword() {
        return defaultKeyword;
    }

    public void setDefaultKeyword(String defaultKeyword) {
        this.defaultKeyword = defaultKeyword == null ? "" : defaultKeyword;
    }

    /** The course's province; it holds no value until one is set. */
    public LiveData<Location> getLocation(String prefix) {
        MutableLiveData<Location> location = locations.get(prefix);
        if (location == null) {
            location = new MutableLiveData<>();
            locations.put(prefix, location);
        }
        return location;
    }

    /** A null province (a course without one) is not handed on. */
    public void setLocation(String prefix, Location location) {
        if (location != null) {
            ((MutableLiveData<Location>) getLocation(prefix)).setValue(location);
        }
    }
}
