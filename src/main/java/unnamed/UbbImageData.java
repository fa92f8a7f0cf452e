package unnamed;

/**
 * The data of an image sized in ems of the view's text size.
 */
public interface UbbImageData {
    String getUrl();

    SizeInfo getSize();
}
