package unnamed;

import android.widget.EditText;

import com.vallenix.android.common.util.RegUtils;

/**
 * Checks a form's text fields; the text is read trimmed.
 */
public class InputChecker {

    public static String getText(EditText view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static boolean checkNotEmpty(EditText view) {
        return !getText(view).isEmpty();
    }

    public static boolean checkPhone(EditText view) {
        return RegUtils.isMobile(getText(view));
    }
}
