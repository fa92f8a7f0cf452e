/*
 * Dependency provider that builds a UserAnswerStateImpl from an AnswerStateSource and an
 * ExerciseTimer, each taken from its own provider. create and the constructor only store the two
 * providers. get resolves both and calls newInstance, so every get returns a new object.
 */
package unnamed;

import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

public final class UserAnswerStateProvider implements Provider<UserAnswerStateImpl> {

    public final DependencyProvider<AnswerStateSource> cardProvider;

    public final DependencyProvider<ExerciseTimer> stateProvider;

    public UserAnswerStateProvider(
            DependencyProvider<AnswerStateSource> cardProvider,
            DependencyProvider<ExerciseTimer> stateProvider) {
        this.cardProvider = cardProvider;
        this.stateProvider = stateProvider;
    }

    public static UserAnswerStateProvider create(
            DependencyProvider<AnswerStateSource> cardProvider,
            DependencyProvider<ExerciseTimer> stateProvider) {
        return new UserAnswerStateProvider(cardProvider, stateProvider);
    }

    public static UserAnswerStateImpl newInstance(AnswerStateSource cardRepository, ExerciseTimer clock) {
        return new UserAnswerStateImpl(cardRepository, clock);
    }

    @Override
    public UserAnswerStateImpl get() {
        // Both providers are asked on each call; nothing is cached here.
        return newInstance(cardProvider.get(), stateProvider.get());
    }
}
