package unnamed;

import androidx.annotation.NonNull;

/**
 * The classroom exercise's state, shared by its screen and answer card: a paper opened in view
 * mode was submitted already, so its answer card shows 已提交 and takes no second submit.
 */
public class KeTangViewModel extends BaseViewModel {
    public final boolean submitted;

    public KeTangViewModel(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final boolean viewMode;

        public Factory(boolean viewMode) {
            this.viewMode = viewMode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new KeTangViewModel(viewMode);
        }
    }
}
