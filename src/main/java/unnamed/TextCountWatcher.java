package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Counts the words of a text field as they change and hands the most allowed (140) and the count
 * to the callback.
 */
public class TextCountWatcher implements TextWatcher {

    public static final int MAX_COUNT = 140;

    public final TextView textView;
    public final BinaryFunction<Object, Object, Boolean> callback;

    public TextCountWatcher(TextView textView, BinaryFunction<Object, Object, Boolean> callback) {
        this.textView = textView;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.apply(MAX_COUNT, s.length());
    }
}
