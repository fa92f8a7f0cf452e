package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses UBB markup such as "[p]a [b]bold[/b] [img=320x240]url[/img] [tex]x^2[/tex][/p]" into a
 * UbbDocument. Text outside any [p] goes into a paragraph of its own; unknown tags keep their
 * text; the content of [img], [tex] and [num] is taken as it stands.
 */
public class UbbParser {
    public static final Pattern TAG = Pattern.compile("\\[(/?)([a-zA-Z_]+)(?:=([^\\]]*))?\\]");

    public UbbDocument parse(String ubbText) {
        UbbDocument document = new UbbDocument();
        if (ubbText == null || ubbText.isEmpty()) {
            return document;
        }
        // Open tags, innermost last; the first one is always a paragraph.
        List<BaseTagElement> open = new ArrayList<>();
        Matcher matcher = TAG.matcher(ubbText);
        int pos = 0;
        while (pos < ubbText.length()) {
            if (!matcher.find(pos)) {
                addText(document, open, ubbText.substring(pos));
                break;
            }
            addText(document, open, ubbText.substring(pos, matcher.start()));
            pos = matcher.end();
            String name = matcher.group(2).toLowerCase();
            boolean closing = !matcher.group(1).isEmpty();
            if (closing) {
                for (int i = open.size() - 1; i >= 0; i--) {
                    if (name.equals(open.get(i).getLabel())) {
                        while (open.size() > i) {
                            open.remove(open.size() - 1);
                        }
                        break;
                    }
                }
                continue;
            }
            String attributes = matcher.group(3);
            if ("img".equals(name) || "tex".equals(name) || "num".equals(name)) {
                // The content runs to the closing tag as it stands: a formula may hold brackets.
                int end = ubbText.indexOf("[/" + name + "]", pos);
                String content = ubbText.substring(pos, end < 0 ? ubbText.length() : end);
                pos = end < 0 ? ubbText.length() : end + name.length() + 3;
                BaseTagElement leaf = "img".equals(name) ? new ImageTag()
                        : "num".equals(name) ? new StyledNode() : new BaseTagElement();
                leaf.setLabel(name);
                leaf.parseAttributes(attributes);
                leaf.setDescription(content);
                add(document, open, leaf);
            } else if ("p".equals(name)) {
                // A paragraph closes whatever is still open.
                open.clear();
                LayoutStyle paragraph = new LayoutStyle();
                paragraph.parseAttributes(attributes);
                add(document, open, paragraph);
                open.add(paragraph);
            } else {
                // A question blank and a mark keep their attributes for the page that reads them.
                BaseTagElement tag = "fblank".equals(name) ? new BlankInputElement()
                        : UbbMarkNode.TAG.equals(name) ? new UbbMarkNode() : new BaseTagElement();
                tag.setLabel(name);
                tag.parseAttributes(attributes);
                add(document, open, tag);
                open.add(tag);
            }
        }
        return document;
    }

    public final void addText(UbbDocument document, List<BaseTagElement> open, String text) {
        if (text.isEmpty()) {
            return;
        }
        BaseTagElement leaf = new BaseTagElement();
        leaf.setLabel("text");
        leaf.setDescription(text);
        add(document, open, leaf);
    }

    /**
     * Adds the node under the innermost open tag, opening a paragraph first when none is open.
     */
    public final void add(UbbDocument document, List<BaseTagElement> open, BaseTagElement node) {
        if (open.isEmpty() && !(node instanceof LayoutStyle)) {
            // Blank text between paragraphs makes no paragraph of its own.
            if ("text".equals(node.getLabel()) && node.getDescription().trim().isEmpty()) {
                return;
            }
            LayoutStyle paragraph = new LayoutStyle();
            document.children.add(paragraph);
            document.nodes.add(paragraph);
            open.add(paragraph);
        }
        if (open.isEmpty()) {
            document.children.add(node);
        } else {
            node.setParent(open.get(open.size() - 1));
        }
        document.nodes.add(node);
    }
}
