package unnamed;

/**
 * The id type the quick-ask entry of a solution screen asks its teachers by.
 */
public final class GridSelectorFactory {

    public static DependencyProvider<PointProvider<Integer>> create() {
        return SolutionCardLoader::defaultCount;
    }
}
