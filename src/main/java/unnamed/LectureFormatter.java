package unnamed;

/**
 * The second line of a lecture card: when its classes run and what it is about, e.g.
 * "03.01-04.30 | 申论系统班"; a part that is not known is left out.
 */
public class LectureFormatter {

    public static String formatSubTitle(long classStartTime, long classEndTime, String brief) {
        StringBuilder text = new StringBuilder();
        if (classStartTime > 0) {
            text.append(TimeUtils.pattern("MM.dd", classStartTime));
            if (classEndTime > 0) {
                text.append('-').append(TimeUtils.pattern("MM.dd", classEndTime));
            }
        }
        if (!StringUtils2.isEmpty(brief)) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(brief);
        }
        return text.toString();
    }
}
