/*
 * Compares two chars; when caseInsensitive is set, they also match if their upper-case forms are
 * equal, or the lower-case forms of those are.
 */
package unnamed;

public class CaseInsensitiveChars extends StringMatchers {
    public static final boolean charsEqual(char ch1, char ch2, boolean caseInsensitive) {
        if(ch1 == ch2) {
            return true;
        } else if(!caseInsensitive) {
            return false;
        } else {
            ch1 = Character.toUpperCase(ch1);
            ch2 = Character.toUpperCase(ch2);
            return ch1 == ch2 || Character.toLowerCase(ch1) == Character.toLowerCase(ch2);
        }
    }
}
