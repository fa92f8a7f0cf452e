/*
 * Classifies question sheet type codes into overlapping sets; each method is a pure membership
 * test on an int. getSheetType maps a null Sheet to 0, which no set contains. One code can fall in
 * several sets, e.g. 102 is subjective, material and in isGroup26, and 163 is in isGroup122,
 * subjective and composite.
 */
package unnamed;

import com.vallenix.android.business.question.data.Sheet;

public class SheetTypes {
    public static int getSheetType(Sheet sheet) {
        // Null gives 0, so a missing sheet matches none of the tests below.
        return sheet == null ? 0 : sheet.getType();
    }

    public static boolean isGroup122(int type) {
        // Covers 122 through 129 plus 163, e.g. 125 is true and 130 false.
        return type == 122 || type == 123 || type == 124 || type == 125 || type == 126 || type == 127 || type == 128 || type == 129 || type == 163;
    }

    /**
     * Code 3 also passes isSpecialGroupType.
     */
    public static boolean isTypeThree(int sheetType) {
        return sheetType == 3;
    }

    public static boolean isSubjectiveType(int type) {
        switch (type) {
            case 91:
            case 92:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 110:
            case 111:
            case 112:
            case 113:
            case 122:
            case 127:
            case 128:
            case 129:
            case 134:
            case 135:
            case 136:
            case 143:
            case 144:
            case 145:
            case 148:
            case 149:
            case 163:
            case 164:
            case 166:
            case 168:
                return true;
            default:
                return false;
        }
    }

    public static boolean isMaterialType(int type) {
        switch (type) {
            case 95:
            case 96:
            case 97:
            case 98:
            case 102:
            case 103:
            case 104:
            case 105:
                return true;
            default:
                return false;
        }
    }

    /**
     * Overlaps other sets: 69 is also composite, 70, 71, 74, 75, 77 and 78 are also special-group,
     * and 76 is also in isGroup26.
     */
    public static boolean isFillType(int type) {
        switch (type) {
            case 69:
            case 70:
            case 71:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
                return true;
            default:
                return false;
        }
    }

    public static boolean isCompositeType(int type) {
        switch (type) {
            case 1:
            case 2:
            case 25:
            case 51:
            case 69:
            case 94:
            case 98:
            case 101:
            case 105:
            case 109:
            case 113:
            case 126:
            case 129:
            case 132:
            case 135:
            case 138:
            case 141:
            case 144:
            case 163:
            case 166:
            case 167:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSpecialGroupType(int type) {
        return type == 3 || type == 70 || type == 71 || type == 74 || type == 75 || type == 77 || type == 78 || type == 96 || type == 97 || type == 103 || type == 104 || type == 107 || type == 108 || type == 111 || type == 112  || type == 124 || type == 127 || type == 133 || type == 136 || type == 142 || type == 145 || type == 168 || type == 169;
    }

    /**
     * 130 and 137 are also in isGroup26, while 138 is in isCompositeType instead.
     */
    public static boolean isGroup130(int type) {
        return type == 130 || type == 137 || type == 138;
    }

    public static boolean isGroup26(int type) {
        switch (type) {
            case 26:
            case 30:
            case 72:
            case 73:
            case 76:
            case 95:
            case 102:
            case 106:
            case 110:
            case 117:
            case 130:
            case 131:
            case 134:
            case 137:
            case 140:
            case 143:
            case 164:
            case 165:
                return true;
            default:
                return false;
        }
    }

    /**
     * 93 is in no other set; 94 is composite, 100 subjective, and 101 both.
     */
    public static boolean isGroup93(int type) {
        return type == 93 || type == 94 || type == 100 || type == 101;
    }

}
