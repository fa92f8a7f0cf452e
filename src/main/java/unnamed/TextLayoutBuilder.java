/*
 * Walks each paragraph's leaves in order, picks an element by label or type, and numbers text runs
 * with a running position, so each TextElement knows where its first character falls in the whole
 * document; the returned TextLayout uses those positions for selection and marks.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a parsed document into the view's elements: a BlockElement for each paragraph, holding
 * text runs ([b] bold, [i] italic, [u] underlined), images, formulas and number badges in text order.
 */
public class TextLayoutBuilder {
    public final UbbView ubbView;

    public TextLayoutBuilder(UbbView ubbView) {
        this.ubbView = ubbView;
    }

    public TextLayout build(UbbDocument document) {
        List<UbbElement> blocks = new ArrayList<>();
        // Only text runs advance the position; images, badges and formulas take none. For example,
        // runs "ab" and "cde" start at 0 and 2 even with an image between them.
        int position = 0;
        for (BaseTagElement paragraph : document.getChildren()) {
            BlockElement block = new BlockElement(ubbView, paragraph);
            for (BaseTagElement leaf : document.getLeaves(paragraph)) {
                String label = leaf.getLabel();
                if ("img".equals(label)) {
                    block.children.add(new ImageElement(ubbView, (ImageTag) leaf));
                } else if (leaf instanceof StyledNode) {
                    block.children.add(new NumberElement(ubbView, (StyledNode) leaf));
                } else if ("tex".equals(label)) {
                    LatexElement latex = new LatexElement(ubbView, leaf);
                    LatexScrollElement scroll = new LatexScrollElement(ubbView, latex);
                    scroll.children.add(latex);
                    block.children.add(scroll);
                } else {
                    TextElement text = new TextElement(ubbView, leaf, position);
                    text.bold = hasAncestor(leaf, "b");
                    text.italic = hasAncestor(leaf, "i");
                    text.underline = hasAncestor(leaf, "u");
                    position += text.getLength();
                    block.children.add(text);
                }
            }
            blocks.add(block);
        }
        return new TextLayout(ubbView, blocks);
    }

    public static boolean hasAncestor(BaseTagElement node, String label) {
        // Starts at the parent, so the node's own label never counts; climbing stops at the first
        // match or a null parent.
        for (BaseTagElement p = node.getParent(); p != null; p = p.getParent()) {
            if (label.equals(p.getLabel())) {
                return true;
            }
        }
        return false;
    }
}
