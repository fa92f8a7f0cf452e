package unnamed;

import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

/**
 * Every get() pulls fresh dependencies and returns a new UserAnswerStateImpl.
 */
public final class UserAnswerStateProvider implements Provider<UserAnswerStateImpl> {

    public final DependencyProvider<AnswerRepository> cardProvider;

    public final DependencyProvider<Clock> stateProvider;

    public UserAnswerStateProvider(
            DependencyProvider<AnswerRepository> cardProvider,
            DependencyProvider<Clock> stateProvider) {
        this.cardProvider = cardProvider;
        this.stateProvider = stateProvider;
    }

    public static UserAnswerStateProvider create(
            DependencyProvider<AnswerRepository> cardProvider,
            DependencyProvider<Clock> stateProvider) {
        return new UserAnswerStateProvider(cardProvider, stateProvider);
    }

    public static UserAnswerStateImpl newInstance(AnswerRepository cardRepository, Clock clock) {
        return new UserAnswerStateImpl(cardRepository, clock);
    }

    @Override
    public UserAnswerStateImpl get() {
        return newInstance(cardProvider.get(), stateProvider.get());
    }
}
