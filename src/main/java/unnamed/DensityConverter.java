package unnamed;

/**
 * dp to pixels with the display's metrics: DensityUtils under the name the floating ball's
 * service uses.
 */
public class DensityConverter extends DensityUtils {
}
