package unnamed;

/**
 * The span of one word that the user picked in a UBB text, with the style it is drawn in.
 */
public class WordSpan {
    public boolean bold;
}
