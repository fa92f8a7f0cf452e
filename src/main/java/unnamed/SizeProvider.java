package unnamed;

/** The current size, in pixels, of a video page's content area. */
public interface SizeProvider {
    int getWidth();

    int getHeight();
}
