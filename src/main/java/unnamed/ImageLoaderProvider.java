package unnamed;

/**
 * Hands out the app's image loader to the UBB image handlers.
 */
public class ImageLoaderProvider {
    public static final ImageLoaderProvider instance = new ImageLoaderProvider();

    public static ImageLoaderProvider getInstance() {
        return instance;
    }

    public ImageLoader2 getImageLoader() {
        return BitmapLoader.getInstance();
    }
}
