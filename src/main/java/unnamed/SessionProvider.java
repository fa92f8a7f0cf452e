package unnamed;

public final class SessionProvider implements Provider<Session> {
  public final SessionModule source;

  public SessionProvider(SessionModule module) {
    this.source = module;
  }

  public static SessionProvider create(SessionModule module) {
    return new SessionProvider(module);
  }

  /**
   * A null session from the module fails here at once instead of later at the point of use.
   */
  public static Session provideSession(SessionModule module) {
    Session session = module.getSession();
    Preconditions.checkNotNull(session);
    return session;
  }

  @Override
  public Session get() {
    return provideSession(this.source);
  }
}
