package unnamed;

/**
 * The page's store of uploaded answer photos and their local files.
 */
public final class PointProviderFactory {

    public static DependencyProvider<AnswerImageStore> create() {
        return AnswerImageStore::new;
    }
}
