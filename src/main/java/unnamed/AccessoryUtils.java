package unnamed;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;

/**
 * Finds a question's accessories: one by its type (as ListUtils2 does), and the option texts of a
 * choice question (its OptionAccessory, type 101).
 */
public class AccessoryUtils {

    public static Accessory findAccessory(Accessory[] accessories, int type) {
        return ListUtils2.findAccessory(accessories, type);
    }

    public static Accessory getAccessory(Accessory[] accessories, int type) {
        return ListUtils2.findAccessory(accessories, type);
    }

    public static Accessory findByType(Accessory[] accessories, int type) {
        return ListUtils2.findAccessory(accessories, type);
    }

    /** The option texts in order (index 0 is option A), null without an option accessory. */
    public static String[] getOptions(Accessory[] accessories) {
        Accessory accessory = ListUtils2.findAccessory(accessories, Accessory.OPTION_TYPE);
        return accessory instanceof OptionAccessory ? ((OptionAccessory) accessory).getOptions() : null;
    }

    public static String[] findOptions(Accessory[] accessories) {
        return getOptions(accessories);
    }

    public static String[] parseAccessories(Accessory[] accessories) {
        return getOptions(accessories);
    }

    public static String[] m(Accessory[] accessories) {
        return getOptions(accessories);
    }
}
