package unnamed;

/**
 * The key point guide of a solution screen.
 */
public final class QuizWindowFactory {

    public static DependencyProvider<QuizWindow> create() {
        return QuizWindow::new;
    }
}
