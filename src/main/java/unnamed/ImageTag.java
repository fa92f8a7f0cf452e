/*
 * Represents an img tag whose attribute gives a size written as width x height.
 */
package unnamed;

public class ImageTag extends BaseTagElement {

    public SizeInfo size;

    public ImageTag() {
        super();
        size = new SizeInfo();
        label = "img";
    }

    /**
     * Example: "300x200" sets width 300 and height 200. "300x" splits into one part and "1x2x3"
     * into three, so both leave the size unchanged.
     */
    @Override
    public void parseAttributes(String attr) {
        if (StringUtils3.isBlank(attr) || !attr.contains("x")) {
            return;
        }
        String sign = "x";
        String[] sign_size = attr.split(sign);
        if (sign_size.length != 2) {
            return;
        }
        size.setWidth(NumberFormatUtils.parseInt(sign_size[0]));
        size.setHeight(NumberFormatUtils.parseInt(sign_size[1]));
    }

    public SizeInfo getSize() {
        return size;
    }

    public String getContent() {
        return description;
    }
}
