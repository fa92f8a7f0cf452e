package unnamed;

/**
 * The mode the app runs in for its user; the discovery page asks it whether to request home
 * popups (mode 4) and show its tab tip (modes 2 and 4). 0 until a mode is set.
 */
public class ModeManager {

    public static int mode;

    public static int getMode() {
        return mode;
    }
}
