package unnamed;

/**
 * androidx's empty transition listener, under the name the callers use.
 */
public class TransitionListenerAdapter extends androidx.transition.TransitionListenerAdapter {
}
