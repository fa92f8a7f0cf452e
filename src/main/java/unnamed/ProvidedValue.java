/*
 * Provider that builds an AnswerSubmitter by asking the factory component, handing it the
 * dependency provider wrapped as a Lazy.
 */
package unnamed;

public final class ProvidedValue implements Provider<AnswerSubmitter> {
  public final SubjectiveSubmitterFactory component;
  public final DependencyProvider<AnswerSubmitter> provider;

  public ProvidedValue(SubjectiveSubmitterFactory component, DependencyProvider<AnswerSubmitter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidedValue create(SubjectiveSubmitterFactory component, DependencyProvider<AnswerSubmitter> provider) {
    return new ProvidedValue(component, provider);
  }

  public static AnswerSubmitter provide(SubjectiveSubmitterFactory component, Lazy<AnswerSubmitter> viewcontroller) {
    AnswerSubmitter delegate = component.provide(viewcontroller);
    // The result passes through Preconditions2.checkNotNull before it is returned.
    Preconditions2.checkNotNull(delegate);
    return delegate;
  }

  @Override
  public AnswerSubmitter get() {
    // Every get() call asks the factory again; nothing is cached in this class.
    return provide(component, CachedProviders.lazy(provider));
  }
}
