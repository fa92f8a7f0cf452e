package unnamed;

/**
 * How this app takes part in IM. This is the students' app: its user is never a teacher, so the
 * teachers' student pages stay closed.
 */
public class ImConfig {

    public static final ImConfig instance = new ImConfig();

    public boolean teacher;

    public static ImConfig getInstance() {
        return instance;
    }

    public boolean isTeacher() {
        return teacher;
    }
}
