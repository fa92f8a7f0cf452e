package unnamed;

/**
 * Hands on the answer-photo dialogs' factory as the page's dialog provider.
 */
public final class InputTaskProviderFactory {

    public static DependencyProvider<SubjectiveManualControl.DialogProvider> provide(InputTaskFactory factory) {
        return () -> factory;
    }
}
