package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * Writes a post's issue notes as HTML for the editor: each character found in the highlight list
 * (the editor passes the digits) is set in the accent colour, the rest is escaped, and line breaks
 * become {@code <br>}.
 */
public class IssueNoteFormatter {

    public static void format(String notes, List<String> highlights, StringBuffer out) {
        for (int i = 0; i < notes.length(); i++) {
            String c = String.valueOf(notes.charAt(i));
            if (highlights.contains(c)) {
                out.append("<font color=\"#3C7CFC\">").append(c).append("</font>");
            } else if ("\n".equals(c)) {
                out.append("<br>");
            } else {
                out.append(TextUtils.htmlEncode(c));
            }
        }
    }
}
