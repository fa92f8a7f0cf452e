/*
 * Collects each option's value into a String array, in list order.
 */
package unnamed;

import com.vallenix.android.module.kaoyan.wordbase.data.WordQuestion;

import java.util.List;

public class WordOptionUtils {

    public static String[] toValueArray(List<WordQuestion.Option> options) {
        // A list that StringUtils.isEmpty reports as empty yields a zero-length array, not null.
        if (StringUtils.isEmpty(options)) {
            return new String[0];
        }
        
        String[] values = new String[options.size()];
        for (int i = 0; i < options.size(); ++i) {
            values[i] = options.get(i).getValue();
        }
        return values;
    }
}
