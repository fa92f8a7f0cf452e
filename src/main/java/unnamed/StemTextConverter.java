package unnamed;

/**
 * The stem sentence of a word question as the highlighter takes it: never null, with Windows line
 * ends made plain so that the highlight offsets count one character a line break.
 */
public final class StemTextConverter {

    private StemTextConverter() {
    }

    public static String convert(String stem) {
        return stem == null ? "" : stem.replace("\r\n", "\n");
    }
}
