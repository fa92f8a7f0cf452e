package unnamed;

/**
 * Money as the pay pages show it: at most two decimals, trailing zeros dropped (12.5, 12).
 */
public class MoneyUtils {

    public static String formatMoney(double money) {
        return NumberFormatUtils.formatDecimal(money, 2);
    }
}
