package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Parses UBB text as UbbParser does, then lets the config's tag factory create each tag's node: a
 * tag whose node is of a class of its own (not a plain BaseTagElement) stands for all it holds, and
 * the text inside it becomes its description, e.g. "[questionType] 单选题 [/questionType]".
 */
public class UbbDocumentParser extends UbbParser {

    public UbbDocument parse(String content, ParseConfig config) {
        UbbDocument document = parse(content);
        TagFactory factory = config.getTagFactory();
        HtmlTagCodes.TagCodec codec = factory.getTagCodec();
        // The parsed labels are lower case; the codec is asked with the name as written.
        Map<String, String> names = new HashMap<>();
        Matcher matcher = TAG.matcher(content == null ? "" : content);
        while (matcher.find()) {
            names.put(matcher.group(2).toLowerCase(), matcher.group(2));
        }
        for (int i = 0; i < document.nodes.size(); i++) {
            BaseTagElement node = document.nodes.get(i);
            if (UbbDocument.isLeaf(node) || node instanceof LayoutStyle) {
                continue;
            }
            String name = names.containsKey(node.getLabel()) ? names.get(node.getLabel()) : node.getLabel();
            BaseTagElement tag = factory.createTagInContext(codec.codeOf(name), name, new ParseContext(node.getParent()));
            if (tag == null || tag.getClass() == BaseTagElement.class) {
                continue;
            }
            tag.setLabel(node.getLabel());
            tag.id = node.id;
            tag.setParent(node.getParent());
            StringBuilder text = new StringBuilder();
            while (i + 1 < document.nodes.size() && UbbDocument.isInside(document.nodes.get(i + 1), node)) {
                BaseTagElement inner = document.nodes.remove(i + 1);
                if ("text".equals(inner.getLabel())) {
                    text.append(inner.getDescription());
                }
            }
            tag.setDescription(text.toString().trim());
            document.nodes.set(i, tag);
            int child = document.children.indexOf(node);
            if (child >= 0) {
                document.children.set(child, tag);
            }
        }
        return document;
    }

    /**
     * Where a tag stands: the node that holds it (null at the top).
     */
    public static class ParseContext {
        public final BaseTagElement parent;

        public ParseContext(BaseTagElement parent) {
            this.parent = parent;
        }
    }
}
