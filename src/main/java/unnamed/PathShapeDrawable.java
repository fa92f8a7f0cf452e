/*
 * A shape whose geometry is a path parsed from XML; it reports its bounds and hit tests from that
 * path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.xmlpull.v1.XmlPullParser;

public class PathShapeDrawable extends TertiaryInfo {

    public final PathBuilder pathHolder = new PathBuilder();

    public final RectF bounds = new RectF();

    @Override
    public void resetBounds(RectF outBounds) {
        super.resetBounds(outBounds);
        pathHolder.getPath().computeBounds(outBounds, true);
    }

    /**
     * Hit-tests by turning the path into a Region clipped to the path's bounds. Both the bounds
     * and the point are truncated to int, so a point at 10.9 is tested as 10.
     */
    @Override
    public boolean containsPoint(float x, float y) {
        if (pathHolder.getPath() == null) {
            return false;
        }
        pathHolder.getPath().computeBounds(bounds, true);
        Region reg = new Region();
        reg.setPath(pathHolder.getPath(),
                new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return reg.contains((int) x, (int) y);
    }

    /**
     * The base attributes are parsed first, then the path is read from the same parser.
     */
    @Override
    public void parse(XmlPullParser parser, TertiaryInfo defStyle) {
        super.parse(parser, defStyle);
        pathHolder.parse(parser, true);
    }

    public Path getPath() {
        return pathHolder.getPath();
    }
}
