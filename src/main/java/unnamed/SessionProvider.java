/*
 * Supplies a ResultLauncher built from the module's activity. Each get calls ResultLauncher.with
 * on module.provideActivity() and passes the result through Preconditions2.checkNotNull before
 * returning it.
 */
package unnamed;

public final class SessionProvider implements Provider<ResultLauncher> {
  public final DialogModule source;

  public SessionProvider(DialogModule module) {
    this.source = module;
  }

  public static SessionProvider create(DialogModule module) {
    return new SessionProvider(module);
  }

  public static ResultLauncher provideSession(DialogModule module) {
    ResultLauncher session = ResultLauncher.with(module.provideActivity());
    Preconditions2.checkNotNull(session);
    return session;
  }

  @Override
  public ResultLauncher get() {
    return provideSession(this.source);
  }
}
