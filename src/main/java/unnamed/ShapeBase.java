/*
 * Holds one parsed shape element: parse records tag name, style, every raw attribute and a
 * transform combined with the parent's, and hitTest maps a point into shape space before asking
 * containsPoint, which here answers false for any point. hitTest overwrites the point field on
 * each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 形状的对象
 */
public class ShapeBase {
    public PaintAttributes style;
    public final Map<String, String> attributes = new HashMap<>();
    public Matrix transform;
    public String tagName;
    public int level = -1;
    public final float[] point = new float[2];

    public Map<String, String> getAttributes() {
        return attributes;
    }

    
    public int getLevel() {
        return level;
    }

    
    public PaintAttributes getStyle() {
        return style;
    }

    
    public String getTagName() {
        return tagName;
    }

    
    public Matrix getTransform() {
        return transform;
    }


    
    /**
     * The canvas matrix pre-concatenated with the shape's transform maps shape space to canvas
     * space, and its inverse brings (x, y) back into shape space. Both pooled matrices are
     * recycled before containsPoint runs.
     */
    public boolean hitTest(CanvasTransform transformation, float x, float y) {
        Matrix invert = MatrixPool.obtain();
        point[0] = x;
        point[1] = y;
        Matrix tempMatrix = MatrixPool.obtain();
        tempMatrix.set(transformation.getMatrix());
        if (getTransform() != null) {
            tempMatrix.preConcat(getTransform());
        }
        tempMatrix.invert(invert);
        invert.mapPoints(point);
        MatrixPool.recycle(invert);
        MatrixPool.recycle(tempMatrix);
        return containsPoint(point[0], point[1]);
    }

    public boolean containsPoint(float x, float y) {
        return false;
    }

    
    public void parse(XmlPullParser xmlParser, ShapeBase parent) {
        this.tagName = xmlParser.getName();
        xmlParser.getAttributeValue(SvgAttributeParser.namespace, "id");
        this.style = SvgPaintParser.parseStyle(xmlParser);
        // The element's own transform is post-concatenated with the parent's, so it applies first;
        // with no own transform the shape shares the parent's Matrix object.
        Matrix transform = SvgAttributeParser.parseTransform(xmlParser);
        // 传递父节点的变换到子节点中
        if (parent == null || parent.getTransform() == null) {
            this.transform = transform;
        } else {
            if (transform == null) {
                this.transform = parent.getTransform();
            } else {
                transform.postConcat(parent.getTransform());
                this.transform = transform;
            }
        }
        // Never cleared: a second parse adds to earlier entries, and a repeated name keeps the
        // last value.
        for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
            attributes.put(xmlParser.getAttributeName(i), xmlParser.getAttributeValue(i));
        }
    }

    
    public void setLevel(int level) {
        this.level = level;
    }

    public void resetBounds(RectF bounds) {
        bounds.setEmpty();
    }

}
