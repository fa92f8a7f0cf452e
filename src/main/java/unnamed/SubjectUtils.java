/*
 * Static checks deciding whether a subject string or question type code is supported by a feature.
 * Subjects are matched case-insensitively against fixed arrays through containsIgnoreCase, type
 * codes are compared against fixed numbers, and some checks combine both with SheetTypes.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.Sheet;

public class SubjectUtils {

    public static String[] allSubjects = {
            "shenlun",
            "zhyynl",
            "zlsn"
    };
    public static String[] excludedSubjects = {
            "shenlun",
            "zhyynl"
    };

    public static String[] chatSubjects = {
            "shenlun",
            "zhyynl"
    };

    public static String[] sheetSubjects = {
            "shenlun",
            "zhyynl"
    };


    /**
     * Any subject missing from allSubjects counts as unsupported, including null, because
     * equalsIgnoreCase(null) is false.
     */
    public static boolean isUnsupportedSubject(String subject) {
        return !containsIgnoreCase(allSubjects, subject);
    }

    public static boolean isUnsupported(String subject) {
        return isUnsupportedSubject(subject);
    }

    public static boolean isChatSubject(String subject) {
        return isChat(subject);
    }

    public static boolean isNotExcludedType(int type){
        return type != 139
                && type != 170;
    }

    /**
     * Rejects the two codes that isNotExcludedType rejects plus two more, so 172 passes
     * isNotExcludedType but fails here.
     */
    public static boolean isSupportedType(int type) {
        return type != 139
                && type != 170
                && type != 172
                && type != 176;
    }

    public static boolean isNotExcluded(String subject) {
        return !containsIgnoreCase(excludedSubjects, subject);
    }

    public static boolean isChat(String subject) {
        return containsIgnoreCase(chatSubjects, subject);
    }

    public static boolean isSupportedSubjectType(String subject, int type) {
        // Chat subjects accept every type; other subjects need a type that one of the four
        // SheetTypes checks accepts.
        if (containsIgnoreCase(chatSubjects, subject)) {
            return true;
        }
        return SheetTypes.isFillType(type)
                || SheetTypes.isGroup93(type)
                || SheetTypes.isGroup122(type)
                || SheetTypes.isTypeThree(type);
    }

    /** The title that a course's pages show: the given one, else the course's prefix. */
    public static String getTitle(String subject, String title) {
        return title != null ? title : subject;
    }

    public static boolean isNotZlsnSubject(String subject) {
        // Exact, case-sensitive match, unlike the array checks: "ZLSN" and null both count as not
        // zlsn.
        return !TextUtils.equals(subject, "zlsn");
    }

    public static boolean isSupportedSheet(String subject, Sheet sheet) {
        // Type 202 fails before the subject is looked at, even for a sheet subject; a null sheet
        // skips this test.
        if (sheet != null && sheet.getType() == 202) {
            return false;
        }
        return containsIgnoreCase(sheetSubjects, subject);
    }

    public static boolean containsIgnoreCase(String[] souce, String subject) {
        // A null subject never matches, so the method returns false for it.
        for (String s : souce) {
            if (s.equalsIgnoreCase(subject)) {
                return true;
            }
        }
        return false;
    }

    /** The subject of a course: subjects are named by their course's prefix, as in the lists above. */
    public static String getSubjectId(String tiCourse) {
        return tiCourse;
    }

    /** Key points are shown for every subject but the essay ones. */
    public static boolean supportsKeypoints(String subject) {
        return isNotExcluded(subject);
    }
}
