package unnamed;

/**
 * A paragraph tag, [p] or [p=align:center]: each one is laid out as a block.
 */
public class LayoutStyle extends BaseTagElement {
    public final ParagraphStyle paragraphStyle = new ParagraphStyle();

    public LayoutStyle() {
        label = "p";
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if ("align".equals(key)) {
            paragraphStyle.align = "center".equals(value) ? 1 : "right".equals(value) ? 2 : 0;
        }
    }

    public ParagraphStyle getParagraphStyle() {
        return paragraphStyle;
    }

    public static class ParagraphStyle {
        // 0: left, 1: centered, 2: right aligned
        public int align;

        public int getAlign() {
            return align;
        }
    }
}
