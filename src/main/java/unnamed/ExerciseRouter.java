package unnamed;

/**
 * Route handler of the exercise pages.
 */
public interface ExerciseRouter extends RouteHandler {
}
