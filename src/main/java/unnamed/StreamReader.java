package unnamed;

/**
 * Reads a whole source into one string.
 */
public interface StreamReader {
    String readAll();
}
