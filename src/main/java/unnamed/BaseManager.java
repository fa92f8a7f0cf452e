package unnamed;

/** The base of the app's process-wide managers (e.g. the question bank's CourseManager). */
public abstract class BaseManager {
}
