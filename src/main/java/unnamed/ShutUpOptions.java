package unnamed;

/**
 * The mute-all choices of a group: the labels shown and, at the same index, the duration in
 * seconds that each asks for.
 */
public class ShutUpOptions {

    public static final String[] shutUpLabels = {"10分钟", "1小时", "12小时", "1天", "永久"};

    public static final long[] shutUpDurations = {10 * 60L, 60 * 60L, 12 * 60 * 60L, 24 * 60 * 60L, 0xFFFFFFFFL};
}
