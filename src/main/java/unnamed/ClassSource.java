package unnamed;

/** A source that a class or type comes from. */
public interface ClassSource {
}
