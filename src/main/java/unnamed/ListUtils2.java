/*
 * Two linear scans do all the work: one matches an accessory's type, either a single type or any
 * type in a list, and the other matches label-content accessories by their label. Every other
 * method forwards to one of these scans unchanged, so changing a scan changes all of its aliases
 * with it. Because each scan returns on its first hit, the order of the array decides which of
 * several matching accessories is returned.
 */
package unnamed;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;

import java.util.List;

/**
 * Finds a question's accessory by its type or, for label-content accessories, by its label. Each
 * lookup gives the first match in array order, or null (also for a null array).
 */
public final class ListUtils2 {

    private ListUtils2() {
    }

    public static Accessory findAccessory(Accessory[] accessories, int type) {
        if (accessories == null) {
            return null;
        }
        for (Accessory accessory : accessories) {
            // Null entries in the array are skipped instead of failing on getType.
            if (accessory != null && accessory.getType() == type) {
                return accessory;
            }
        }
        return null;
    }

    public static LabelContentAccessory findAccessory(Accessory[] accessories, String label) {
        // A null label returns before the scan, so label.equals below never runs on a null
        // receiver.
        if (accessories == null || label == null) {
            return null;
        }
        for (Accessory accessory : accessories) {
            // Entries that are null or not label-content fail the instanceof test and are passed
            // over.
            if (accessory instanceof LabelContentAccessory
                    && label.equals(((LabelContentAccessory) accessory).getLabel())) {
                return (LabelContentAccessory) accessory;
            }
        }
        return null;
    }

    public static Accessory getAccessory(Accessory[] accessories, int type) {
        return findAccessory(accessories, type);
    }

    public static Accessory findByType(Accessory[] accessories, int type) {
        return findAccessory(accessories, type);
    }

    /**
     * This overload differs from the one above only in its second parameter, so a List argument is
     * routed to findFirstAccessory.
     */
    public static Accessory findByType(Accessory[] accessories, List<Integer> types) {
        return findFirstAccessory(accessories, types);
    }

    /** The first accessory whose type is one of the given types. */
    public static Accessory findFirstAccessory(Accessory[] accessories, List<Integer> types) {
        if (accessories == null || types == null) {
            return null;
        }
        for (Accessory accessory : accessories) {
            // The int type is boxed and compared by equals, so a list holding 3 matches an
            // accessory of type 3. Duplicates in the list change nothing, and an empty list yields
            // null.
            if (accessory != null && types.contains(accessory.getType())) {
                return accessory;
            }
        }
        return null;
    }

    public static LabelContentAccessory findLabelAccessory(Accessory[] accessories, String label) {
        return findAccessory(accessories, label);
    }

    public static LabelContentAccessory findLabelContent(Accessory[] accessories, String label) {
        return findAccessory(accessories, label);
    }
}
