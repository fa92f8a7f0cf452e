package unnamed;

/**
 * StringUtils under the shorter name some callers import.
 */
public class StringUtil extends StringUtils {
}
