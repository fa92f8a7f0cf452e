/*
 * Formats a float with at most maxDecimal fraction digits. Extra digits are cut off without
 * rounding, and trailing zeros and a bare dot are dropped.
 */
package unnamed;

import java.math.BigDecimal;

public class DecimalFormatter {

    public static String formatDecimal(float input, int maxDecimal) {
        // Relies on Float.toString, written out in plain notation with a dot.
        if (Float.isNaN(input) || Float.isInfinite(input)) return "" + input;
        String plain = new BigDecimal(Float.toString(input)).toPlainString();
        String[] parts = (plain.indexOf('.') < 0 ? plain + ".0" : plain).split("\\.");
        String result = "" + parts[0];
        char[] decimalDigits = parts[1].toCharArray();
        // Example: 1.29f with maxDecimal 1 gives digits "29" and last index 0, so the result is
        // "1.2". 5f gives "5.0", the zero is stripped, and "5" is returned. A maxDecimal of zero
        // or less keeps only the integer part.
        int last = Math.min(decimalDigits.length,maxDecimal) - 1;
        while(last >=0 && decimalDigits[last] == '0') last--;
        if(last >=0){
            result += ".";
            for(int i=0;i<=last;i++){
                result+=decimalDigits[i];
            }
        }
        return result;
    }
}
