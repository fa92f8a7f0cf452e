/*
 * Holds the styling attributes of a choice-question option and fills them from string name/value
 * pairs. setAttribute first hands each pair to BaseAttrElement, then converts the values it knows
 * into ints, colours or pixel sizes and stores them through the setters. Every field starts with a
 * default, so an attribute that is absent or fails to parse keeps its default.
 */
package unnamed;

/**
 * 选择题选项属性
 */
public class ChoiceItemAttrs extends BaseAttrElement {

    /**
     * 类型
     */
    public int type = 0;
    public int size = 4;
    /**
     * Stays -1 until an index attribute parses.
     */
    public int index = -1;

    /**
     * 序号的颜色
     */
    public int numColor = 0xFF3C7CFC;
    /**
     * 序号的背景色
     */
    public int numBgColor = 0x1A3C7CFC;
    /**
     * 序号的边框颜色
     */
    public int numBorderColor = 0xFF3C7CFC;
    /**
     * 序号的内边距
     */
    public int numPadding = DensityUtils2.dp2px(8.0F);
    /**
     * 序号的大小
     */
    public int numSize;

    /**
     * 序号的圆角半径
     */
    public int numRadius;

    public int color;
    public int maxLines;
    /**
     * 是否使用下划线样式
     */
    public int showUnderline = 1;

    @Override
    public void setAttribute(String attrName, String attrValue) {
        // The base class sees every attribute first, including the ones this switch also handles.
        super.setAttribute(attrName, attrValue);
        // Switching on a String throws NullPointerException when attrName is null; names not
        // listed here have no further effect.
        switch (attrName) {
            case "type":
                // Only the exact values choice and iblank map to 1 and 2; any other value,
                // including null, resets type to 0.
                if ("choice".equals(attrValue)) {
                    setType(1);
                } else if ("iblank".equals(attrValue)) {
                    setType(2);
                } else {
                    setType(0);
                }
                break;
            case "size":
                try {
                    // Integer.valueOf throws NumberFormatException for null or for text such as
                    // 4px; the exception is caught, so the previous size stays.
                    int size = Integer.valueOf(attrValue);
                    setSize(size);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "index":
                try {
                    int index = Integer.valueOf(attrValue);
                    setIndex(index);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "color":
                // Colours go through ColorParser with no try block, so the handling of bad colour
                // text depends on ColorParser.
                setColor(ColorParser.parseColor(attrValue));
                break;
            case "numColor":
                setNumColor(ColorParser.parseColor(attrValue));
                break;
            case "numBgColor":
                setNumBgColor(ColorParser.parseColor(attrValue));
                break;
            case "numBorderColor":
                setNumBorderColor(ColorParser.parseColor(attrValue));
                break;
            case "numSize":
                try {
                    int size = Integer.valueOf(attrValue);
                    // numSize goes through sizeToPx, while numRadius and numPadding below go
                    // through dp2px as dp values; for example, numPadding 8 yields the same pixel
                    // value as the default.
                    setNumSize(DensityUtils2.sizeToPx(size));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "numRadius":
                try {
                    int size = Integer.valueOf(attrValue);
                    setNumRadius(DensityUtils2.dp2px(size));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "numPadding":
                try {
                    int size = Integer.valueOf(attrValue);
                    setNumPadding(DensityUtils2.dp2px(size));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "showUnderline":
                try {
                    // Stored as given, so any integer replaces the default 1, not only 0 or 1.
                    int showUnderline = Integer.valueOf(attrValue);
                    setShowUnderline(showUnderline);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public int getColor() {
        return color;
    }

    public int getIndex() {
        return index;
    }

    public int getNumBgColor() {
        return numBgColor;
    }

    public int getNumBorderColor() {
        return numBorderColor;
    }

    public int getNumColor() {
        return numColor;
    }

    public int getNumPadding() {
        return numPadding;
    }

    public int getNumRadius() {
        return numRadius;
    }

    public int getNumSize() {
        return numSize;
    }

    public int getShowUnderline() {
        return showUnderline;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNumBgColor(int numBgColor) {
        this.numBgColor = numBgColor;
    }

    public void setNumBorderColor(int numBorderColor) {
        this.numBorderColor = numBorderColor;
    }

    public void setNumColor(int numColor) {
        this.numColor = numColor;
    }

    public void setNumPadding(int numPadding) {
        this.numPadding = numPadding;
    }

    public void setNumRadius(int numRadius) {
        this.numRadius = numRadius;
    }

    public void setNumSize(int numSize) {
        this.numSize = numSize;
    }

    public void setShowUnderline(int showUnderline) {
        this.showUnderline = showUnderline;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }
}
