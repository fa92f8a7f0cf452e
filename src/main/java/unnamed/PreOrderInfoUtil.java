/*
 * Looks up pre-order entries by their numeric type in a PreOrderInfoWrapper's list. Each helper
 * scans the list in order and stops at the first entry whose type matches. A null wrapper or an
 * empty list yields null or false. The need* methods give names to the has* checks for types 1, 2
 * and 3.
 */
package unnamed;

import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;

public class PreOrderInfoUtil {
    /**
     * Returns the first type-1 entry, so any later entries of the same type are never returned.
     */
    public static PreOrderInfoWrapper.PreOrderInfo findType1Info(PreOrderInfoWrapper wrapper) {
        if (wrapper == null || CollectionUtils.isEmpty(wrapper.getPreOrderInfos())) {
            return null;
        }
        for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
            // getPreOrderInfoType is called on every element the scan visits, so the list must not
            // contain null entries before a match.
            if (info.getPreOrderInfoType() == 1) {
                return info;
            }
        }
        return null;
    }

    /**
     * Same scan as findType1Info, matching type 2 instead.
     */
    public static PreOrderInfoWrapper.PreOrderInfo findType2Info(PreOrderInfoWrapper wrapper) {
        if (wrapper == null || CollectionUtils.isEmpty(wrapper.getPreOrderInfos())) {
            return null;
        }
        for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
            if (info.getPreOrderInfoType() == 2) {
                return info;
            }
        }
        return null;
    }

    /**
     * Same scan as the find methods, but it only reports whether a type-3 entry exists.
     */
    public static boolean hasType3Info(PreOrderInfoWrapper wrapper) {
        if (wrapper == null || CollectionUtils.isEmpty(wrapper.getPreOrderInfos())) {
            return false;
        }
        for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
            if (info.getPreOrderInfoType() == 3) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasType1Info(PreOrderInfoWrapper wrapper) {
        if (wrapper == null || CollectionUtils.isEmpty(wrapper.getPreOrderInfos())) {
            return false;
        }
        for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
            if (info.getPreOrderInfoType() == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasType2Info(PreOrderInfoWrapper wrapper) {
        if (wrapper == null || CollectionUtils.isEmpty(wrapper.getPreOrderInfos())) {
            return false;
        }
        for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
            if (info.getPreOrderInfoType() == 2) {
                return true;
            }
        }
        return false;
    }

    /** The pre-order asks for an agreement to be signed (type 1). */
    public static boolean needAgreement(PreOrderInfoWrapper wrapper) {
        return hasType1Info(wrapper);
    }

    /** The pre-order asks for the buyer's personal info (type 2, which names the content). */
    public static boolean needUserInfo(PreOrderInfoWrapper wrapper) {
        return hasType2Info(wrapper);
    }

    /** The pre-order asks for a delivery address (type 3). */
    public static boolean needAddress(PreOrderInfoWrapper wrapper) {
        return hasType3Info(wrapper);
    }
}
