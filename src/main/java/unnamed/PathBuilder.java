/*
 * Turns the point list read from an XML element into a Path. It moves to the first point, draws
 * straight lines to each later one, and closes the shape when asked if there are at least three
 * points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PathBuilder {
   public Path path;
   public List<PointF> points;

   public Path getPath() {
      return this.path;
   }

   public List<PointF> getPoints() {
      return this.points;
   }

   public void parse(XmlPullParser parser, boolean close) {
      this.points = SvgAttributeParser.parsePoints(parser);
      PointF first = (PointF)this.points.get(0);
      this.path = new Path();
      this.path.moveTo(first.x, first.y);

      for(int i = 1; i < this.points.size(); ++i) {
         PointF point = (PointF)this.points.get(i);
         this.path.lineTo(point.x, point.y);
      }

      // Two points stay an open line even when close is true.
      if (close && this.points.size() > 2) {
         this.path.close();
      }

   }
}
