package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a text to a maximum length, cutting what is typed beyond it and saying so in a toast.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    public final String tip;

    public MaxLengthInputFilter(int max, String tip) {
        super(max);
        this.tip = tip;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null) {
            ToastUtils.show(tip);
        }
        return result;
    }
}
