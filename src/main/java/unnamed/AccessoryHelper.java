package unnamed;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;

/**
 * Finds the translation of a question's material (its TranslationAccessory, type 151); null when
 * there is no material or no translation.
 */
public final class AccessoryHelper {

    private AccessoryHelper() {
    }

    public static TranslationAccessory getTranslationAccessory(Material material) {
        if (material == null) {
            return null;
        }
        Accessory accessory = ListUtils2.findAccessory(material.getAccessories(), Accessory.TRANSLATION_TYPE);
        return accessory instanceof TranslationAccessory ? (TranslationAccessory) accessory : null;
    }
}
