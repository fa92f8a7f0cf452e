/*
 * Display formatting for card numbers and prices.
 */
package unnamed;

public class StringFormatUtils {

    public static String formatCardNumber(String cardNumber) {
        // Null input, or input of four characters or fewer, is returned unchanged; otherwise
        // spaces are stripped and one is added after every fourth character, so "12345678" becomes
        // "1234 5678".
        if (cardNumber != null && cardNumber.length() > 4) {
            int i = 0;
            String result = "";
            cardNumber = cardNumber.replaceAll(" ", "");
            while (i < cardNumber.length()) {
                result += cardNumber.charAt(i);
                i++;
                if (i % 4 == 0) {
                    result += " ";
                }
            }
            cardNumber = result.trim();
        }
        return cardNumber;
    }

    public static String formatPrice(double price) {
        // In double arithmetic, 12.5 % 0.1 comes out just under 0.1, so it skips "%.2f" and prints
        // "12.5"; 12.35 leaves about 0.05 and prints two decimals.
        double remainder = price % 0.1;
        if (remainder >= 0.001 && remainder < 0.099999) {
            return String.format("%.2f", price);
        } else if (price % 1 >= 0.099999) {
            return String.format("%.1f", price);
        }
        return String.valueOf((int) price);
    }

}
