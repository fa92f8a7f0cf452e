package unnamed;

/** A title with the weight (share of the width) it takes. */
public class SizedText {
    public final CharSequence title;
    public final float weight;

    public SizedText(CharSequence title, float weight) {
        this.title = title;
        this.weight = weight;
    }
}
