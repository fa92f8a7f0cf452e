package unnamed;

/**
 * A solution page that also reports its current scope state.
 */
public interface ScopeProvider extends SolutionPage {
    ScopeState getScope();
}
