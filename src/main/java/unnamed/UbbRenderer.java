package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a parsed document out as TextLayoutBuilder does, but asks its ElementFactory first for every
 * node of a paragraph: a node that gets an element of its own is drawn by it; the others keep the
 * standard text runs, images and formulas. The UbbLayer it builds hands marks and the selection to
 * the mark renderer, if one is given.
 */
public class UbbRenderer extends TextLayoutBuilder {
    public final ElementFactory elementFactory;
    public final UbbLayer.MarkRenderer markRenderer;

    public UbbRenderer(UbbView ubbView, ElementFactory elementFactory) {
        this(ubbView, elementFactory, null);
    }

    public UbbRenderer(UbbView ubbView, ElementFactory elementFactory, UbbLayer.MarkRenderer markRenderer) {
        super(ubbView);
        this.elementFactory = elementFactory;
        this.markRenderer = markRenderer;
    }

    @Override
    public TextLayout build(UbbDocument document) {
        List<UbbElement> blocks = new ArrayList<>();
        int position = 0;
        for (BaseTagElement paragraph : document.getChildren()) {
            BlockElement block = new BlockElement(ubbView, paragraph);
            BaseTagElement owner = null;
            for (BaseTagElement node : document.nodes) {
                if (!UbbDocument.isInside(node, paragraph)
                        || (owner != null && UbbDocument.isInside(node, owner))) {
                    continue;
                }
                UbbElement own = elementFactory == null ? null : elementFactory.createElement(ubbView, node);
                String label = node.getLabel();
                if (own != null) {
                    owner = node;
                    block.children.add(own);
                } else if (!UbbDocument.isLeaf(node)) {
                    continue;
                } else if ("img".equals(label)) {
                    block.children.add(new ImageElement(ubbView, (ImageTag) node));
                } else if ("tex".equals(label)) {
                    LatexElement latex = new LatexElement(ubbView, node);
                    LatexScrollElement scroll = new LatexScrollElement(ubbView, latex);
                    scroll.children.add(latex);
                    block.children.add(scroll);
                } else {
                    TextElement text = new TextElement(ubbView, node, position);
                    text.bold = hasAncestor(node, "b");
                    text.italic = hasAncestor(node, "i");
                    text.underline = hasAncestor(node, "u");
                    position += text.getLength();
                    block.children.add(text);
                }
            }
            blocks.add(block);
        }
        return new UbbLayer(ubbView, blocks, markRenderer);
    }
}
