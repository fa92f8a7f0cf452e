package unnamed;

/**
 * Where a page's own view lies on screen (left and top in the window, width and height), for a host
 * that places a view over it.
 */
public class ViewParams {
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public ViewParams(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
