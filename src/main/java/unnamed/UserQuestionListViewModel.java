/*
 * List view model for one user's questions, fetched from a fixed API path, with a factory that
 * builds it for a given user id.
 */
package unnamed;

import androidx.annotation.NonNull;

public class UserQuestionListViewModel extends BaseListViewModel {
    public UserQuestionListViewModel(long userId) {
        super(userId);
    }

    @Override
    public String getApiPath() {
        return "/qa/user/question/list";
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        /**
         * Captured once, so every model this factory builds is for the same user.
         */
        public final long userId;

        public Factory(long userId) {
            this.userId = userId;
        }

        @Override
        @NonNull
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClazz) {
            return (T) new UserQuestionListViewModel(this.userId);
        }
    }
}
