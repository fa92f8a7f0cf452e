package unnamed;

import android.os.SystemClock;

/**
 * Keeps when a page was last resumed and how many resumes there were.
 */
public class PageResumeHelper {

    private static final PageResumeHelper INSTANCE = new PageResumeHelper();

    public long lastResumeTime;

    public int resumeCount;

    public static PageResumeHelper getInstance() {
        return INSTANCE;
    }

    public void onPageResumed() {
        lastResumeTime = SystemClock.elapsedRealtime();
        resumeCount++;
    }
}
