package unnamed;

/**
 * The lengths a member can be muted for in a group chat: the labels the picker shows and, at the
 * same index, the silence in seconds that the IM SDK takes.
 */
public class MuteOptions {

    public static final String[] LABELS = {"10分钟", "1小时", "12小时", "1天", "7天"};

    public static final long[] DURATIONS = {10 * 60L, 60 * 60L, 12 * 60 * 60L, 24 * 60 * 60L, 7 * 24 * 60 * 60L};
}
