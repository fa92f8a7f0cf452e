/*
 * A view model that holds one boolean, fixed when it is built. Its factory passes the factory's
 * own flag to every model it creates.
 */
package unnamed;

import androidx.annotation.NonNull;

public class FlagViewModel2 extends BaseViewModel {

    public static class FlagViewModelFactory implements ViewModelProviderFactory.ViewModelFactory {
        public final boolean enabled;

        public FlagViewModelFactory(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        @NonNull
        public <T extends BaseViewModel> T create(@NonNull Class<T> cls) {
            // Ignores the requested class and always builds a FlagViewModel2, cast unchecked to T.
            return (T) new FlagViewModel2(this.enabled);
        }
    }

    public boolean enabled = false;

    public FlagViewModel2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
