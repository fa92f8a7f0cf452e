package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helper methods for reading attributes of SVG elements.
 */
public class SvgAttributeParser {

    // Namespace used for attribute lookups; null means no namespace.
    public static final String namespace = null;

    /**
     * Extract the "transform" attribute.
     *
     * @param parser The XML parser.
     */
    public static Matrix parseTransform(XmlPullParser parser) {
        // An absent or empty transform gives null rather than an identity matrix.
        String transformString = parser.getAttributeValue(namespace, "transform");
        if (TextUtils.isEmpty(transformString)) {
            return null;
        }
        return SvgPaintParser.parseMatrix(transformString);
    }

    /**
     * Extract the "points" attribute.
     *
     * @param parser The XML parser.
     * @return A list of the points.
     */
    public static List<PointF> parsePoints(XmlPullParser parser) {
        // An absent or empty attribute gives an immutable empty list.
        String pointsData = parser.getAttributeValue(null, "points");
        if (TextUtils.isEmpty(pointsData)) {
            return Collections.emptyList();
        }
        TextScanner scanner = new TextScanner(pointsData);
        List<PointF> points = new ArrayList<PointF>();
        scanner.skipWhitespace();
        String tagName = parser.getName();
        // Coordinates are read in x, y pairs, separated by commas or whitespace. For example, "1,2
        // 3 4" gives (1,2) and (3,4), while a lone trailing x fails on the y check.
        while (!scanner.isEnd()) {
            float x = scanner.nextFloat();
            if (Float.isNaN(x)) {
                throw new RuntimeException("Invalid <" + tagName +
                        "> points attribute. Non-coordinate content found in list.");
            }
            scanner.skipCommaWhitespace();
            float y = scanner.nextFloat();
            if (Float.isNaN(y)) {
                throw new RuntimeException("Invalid <" + tagName +
                        "> points attribute. There should be an even number of coordinates.");
            }
            scanner.skipCommaWhitespace();
            points.add(new PointF(x, y));
        }
        return points;
    }

    /**
     * Extract the "d" attribute from a path.
     *
     * @param parser The XML parser
     * @return A Path object.
     */
    public static Path parsePathData(XmlPullParser parser) {
        String pathString = parser.getAttributeValue(namespace, "d");
        // An absent or empty path gives null.
        if (TextUtils.isEmpty(pathString)) {
            return null;
        }
        return SvgPathParser.parse(pathString);
    }

    /**
     * Extract the attribute as a float.
     *
     * @param attribute The attribute to parse.
     * @param parser    The XML parser.
     * @return A float.
     */
    public static float parseFloatAttribute(XmlPullParser parser, String attribute) {
        String value = parser.getAttributeValue(namespace, attribute);
        // An absent or empty attribute reads as 0.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return SvgPaintParser.parseFloat(value);
    }

    // Skips the current element together with all of its children.
    public static void skipSubtree(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // The parser must sit on a start tag. Depth counting stops on its matching end tag, so for
        // <a><b/></a> the depth goes 2, 1, 0 and the parser stops on </a>.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            int next = parser.next();
            if (next == XmlPullParser.START_TAG) {
                depth++;
            } else if (next == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
