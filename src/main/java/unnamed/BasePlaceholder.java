package unnamed;

/** Base of the placeholders (see DefaultPlaceholder). */
public class BasePlaceholder {
}
