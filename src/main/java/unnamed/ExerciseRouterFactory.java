package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view pool that every question page of a solution screen shares for its section views.
 */
public final class ExerciseRouterFactory {

    public static DependencyProvider<RecyclerView.RecycledViewPool> create() {
        return RecyclerView.RecycledViewPool::new;
    }
}
