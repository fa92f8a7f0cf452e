/*
 * Widens a UbbView text selection outward to whole-word boundaries. The final range is written
 * back into the caller's SelectInfo, with row as the start index and column as the end index.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.ubb.UbbView;

public class UbbSelectionHelper {
    public static void expandSelection(UbbView ubbView, SelectInfo selectInfo) {
        String selectedText = ubbView.getSelectText();
        if (TextUtils.isEmpty(selectedText)) {
            return;
        }

        StringBuilder selectedTextBuilder = new StringBuilder(selectedText);
        int previousIndex = selectInfo.row;
        int nextIndex = selectInfo.column;
        // 向前扩展
        String previousChar = selectedText.substring(0, 1);
        // Moves the start back one character at a time, selecting each single character to read
        // it, until a non-word character or index 0 is reached.
        while (StringUtils.isNotEmpty(previousChar) && isWordChar(previousChar.charAt(0)) && previousIndex > 0) {
            previousIndex--;
            ubbView.setSelectIndex(previousIndex, previousIndex + 1);
            previousChar = ubbView.getSelectText();
            selectedTextBuilder.insert(0, previousChar);
        }
        // 退一位
        if (selectedTextBuilder.length() > 0 && StringUtils.isNotEmpty(previousChar) && !isWordChar(previousChar.charAt(0))) {
            // The loop stops only after reading a non-word character, so that character is dropped
            // again here and the index steps forward.
            selectedTextBuilder.delete(0, 1);
            previousIndex++;
        }

        // 向后扩展
        String nextChar = selectedText.substring(selectedText.length() - 1, selectedText.length());
        while (StringUtils.isNotEmpty(nextChar) && isWordChar(nextChar.charAt(0))) {
            ubbView.setSelectIndex(nextIndex, ++nextIndex);
            nextChar = ubbView.getSelectText();
            selectedTextBuilder.append(nextChar);
        }
        // 退一位
        if (selectedTextBuilder.length() > 0 && StringUtils.isNotEmpty(nextChar) && !isWordChar(nextChar.charAt(0))) {
            selectedTextBuilder.delete(selectedTextBuilder.length() - 1, selectedTextBuilder.length());
            nextIndex--;
        }

        // Example: in "ab cd e" with "c" selected as 3..4, the start reads the space at 2 and
        // returns to 3, and the end reads "d", then a space, and settles at 5, giving "cd". An
        // inverted range restores the original selection.
        if (previousIndex > nextIndex) {
            ubbView.setSelectIndex(selectInfo.row, selectInfo.column);
        } else {
            ubbView.setSelectIndex(previousIndex, nextIndex);
        }

        SelectInfo ubbViewSelectInfo = ubbView.getSelectInfo();
        selectInfo.row = ubbViewSelectInfo.row;
        selectInfo.column = ubbViewSelectInfo.column;
    }

    /**
     * Word characters are ASCII letters, digits, hyphen, apostrophe and the two escaped characters
     * in the class.
     */
    public static boolean isWordChar(char c) {
        return String.valueOf(c).matches("[A-Za-z\u20190-9\u3001\\-']");
    }
}
