package unnamed;

import androidx.annotation.NonNull;

public interface DelegateHolder {

    /**
     * Zwraca wewnętrzny (delegowany) helper.
     */
    @NonNull
    m00 getDelegate();
}
