/*
 * Receives parse callbacks for the document, its elements and text; text arrives as a range of a
 * char array.
 */
package unnamed;

public interface XmlContentHandler {

    void startElement(String currPosition, int fromIndex, String rawContent);

    void endElement(String tagName);

    void text(char[] chars, int start, int length);

    void startDocument();

    void endDocument();
}
