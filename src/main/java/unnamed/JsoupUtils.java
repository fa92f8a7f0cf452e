/*
 * Parses an HTML string with jsoup, using an empty base URI.
 */
package unnamed;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;

public class JsoupUtils {

    /**
     * 解析文档
     */
    public static Document parseDocument(String doc) {
        return Jsoup.parse(doc, "");
    }

}
