package unnamed;

/**
 * The app's schedulers ({@link BackgroundScheduler}: io, background, worker, observeScheduler) under
 * the name some callers use.
 */
public class AppSchedulers extends BackgroundScheduler {
}
