package unnamed;

/**
 * dp/sp to pixel conversions under the name some screens call: the same conversions as
 * DensityUtils.
 */
public class DensityUtil extends DensityUtils {
}
