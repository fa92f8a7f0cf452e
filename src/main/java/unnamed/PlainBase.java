package unnamed;

/** Base class of PlainSubclass. */
public class PlainBase {
}
