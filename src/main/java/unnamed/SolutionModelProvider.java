/*
 * Supplies a new SolutionSectionItem on every get, built from whatever Solution the injected
 * provider returns at that moment. create and createModel are static factories for the provider
 * and for the item.
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;

public final class SolutionModelProvider implements Provider<SolutionSectionItem> {
  public final DependencyProvider<Solution> solutionProvider;

  public SolutionModelProvider(DependencyProvider<Solution> solutionProvider) {
    this.solutionProvider = solutionProvider;
  }

  public static SolutionModelProvider create(DependencyProvider<Solution> solutionProvider) {
    return new SolutionModelProvider(solutionProvider);
  }

  public static SolutionSectionItem createModel(Solution solution) {
    return new SolutionSectionItem(solution);
  }

  @Override
  public SolutionSectionItem get() {
    return createModel(solutionProvider.get());
  }
}
