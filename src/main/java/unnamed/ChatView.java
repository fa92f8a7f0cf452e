package unnamed;

/**
 * The room's chat area as the message presenter updates it: the online count, and the message
 * tab's label that tells whether only the teacher's messages are shown.
 */
public interface ChatView extends OrientationAware {
    void updateOnlineCount(int count);

    void updateTeacherLabel(boolean shouldDisplay);
}
