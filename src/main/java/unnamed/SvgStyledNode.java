/*
 * Base for SVG nodes with class names and optional fill and stroke styles; toString returns
 * describe().
 */
package unnamed;

import com.vallenix.android.graphics.svg.internal.attr.Style;

import java.util.List;

public abstract class SvgStyledNode extends SvgNode {
    public List<String> classNames;
    public Style fillStyle = null;
    public Style strokeStyle = null;


    @Override
    public String toString() {
        return describe();
    }
}
