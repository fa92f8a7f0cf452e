/*
 * Builds NoteEditor instances from five dependency providers. The providers are stored once at
 * construction. Every get call asks each of them for a value, in the order key, activity, data
 * source, note cache, session, then passes those values to newInstance. newInstance calls the
 * NoteEditor constructor in that same order. Each get therefore yields a new NoteEditor, and
 * whether its dependencies are shared depends on what each provider returns.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.data.Note;

public final class NoteEditorFactory implements Provider<NoteEditor> {
  public final DependencyProvider<String> key;

  public final DependencyProvider<FragmentActivity> activity;

  public final DependencyProvider<QuestionApi> dataSource;

  public final DependencyProvider<Cache2<Long, Note>> noteCache;

  public final DependencyProvider<ResultLauncher> session;

  public NoteEditorFactory(DependencyProvider<String> superDependecyProvider, DependencyProvider<FragmentActivity> activityDependencyProvider, DependencyProvider<QuestionApi> dataSourceDependencyProvider, DependencyProvider<Cache2<Long, Note>> noteCacheDependencyProvider, DependencyProvider<ResultLauncher> sessionDependencyProvider) {
    this.key = superDependecyProvider;
    this.activity = activityDependencyProvider;
    this.dataSource = dataSourceDependencyProvider;
    this.noteCache = noteCacheDependencyProvider;
    this.session = sessionDependencyProvider;
  }

  public static NoteEditorFactory create(DependencyProvider<String> paramSuperProvider, DependencyProvider<FragmentActivity> paramFragmentActivityProvider, DependencyProvider<QuestionApi> paramBaseDataProvider, DependencyProvider<Cache2<Long, Note>> paramCacheProvider, DependencyProvider<ResultLauncher> paramSessionProvider) {
    return new NoteEditorFactory(paramSuperProvider, paramFragmentActivityProvider, paramBaseDataProvider, paramCacheProvider, paramSessionProvider);
  }

  public static NoteEditor newInstance(String key, FragmentActivity activity, QuestionApi dataSource, Cache2<Long, Note> noteCache, ResultLauncher session) {
    return new NoteEditor(key, activity, dataSource, noteCache, session);
  }

  @Override
  public NoteEditor get() {
    // Values are fetched from each provider on every call rather than cached in this factory.
    return newInstance(this.key.get(), this.activity.get(), this.dataSource.get(), this.noteCache.get(), this.session.get());
  }
}
