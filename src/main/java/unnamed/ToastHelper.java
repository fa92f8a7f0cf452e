package unnamed;

/**
 * ToastUtils under the name some callers use.
 */
public class ToastHelper extends ToastUtils {
}
