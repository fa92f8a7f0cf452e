package unnamed;

public final class ProvidedValue implements im8<SubjectiveSubmitter> {
  public final SubjectiveSubmitterFactory component;
  public final xv8<SubjectiveSubmitter> provider;

  public ProvidedValue(SubjectiveSubmitterFactory component, xv8<SubjectiveSubmitter> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidedValue create(SubjectiveSubmitterFactory component, xv8<SubjectiveSubmitter> provider) {
    return new ProvidedValue(component, provider);
  }

  public static SubjectiveSubmitter provide(SubjectiveSubmitterFactory component, gm8<SubjectiveSubmitter> viewcontroller) {
    SubjectiveSubmitter delegate = component.provide(viewcontroller);
    // The result passes through km8.d before it is returned.
    km8.d(delegate);
    return delegate;
  }

  @Override
  public SubjectiveSubmitter get() {
    // Each call asks the component again; this class caches nothing.
    return provide(component, hm8.a(provider));
  }
}
