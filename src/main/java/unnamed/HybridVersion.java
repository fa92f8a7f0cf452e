package unnamed;

/**
 * The version of the hybrid (H5) package that web pages are served from, sent with page URLs as
 * "hav"; 0 until a package has been installed (setVersion).
 */
public class HybridVersion {

    public static final HybridVersion INSTANCE = new HybridVersion();

    public volatile int version;

    public static HybridVersion getInstance() {
        return INSTANCE;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
