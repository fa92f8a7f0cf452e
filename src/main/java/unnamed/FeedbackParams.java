package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.module.souti.base.feedback.FeedbackType;

/**
 * What a feedback dialog opened from a result list needs: the screen, the course page it belongs
 * to, the question and its place in the search result, and the text that was searched.
 */
public class FeedbackParams {
    public Context context;
    public Activity activity;
    public CourseInfoProvider provider;
    public FeedbackType type;
    public int courseId;
    public long questionId;
    public int searchId;
    public int index;
    public String year;
    public int from;
    public String searchText;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setProvider(CourseInfoProvider provider) {
        this.provider = provider;
    }

    public void setType(FeedbackType type) {
        this.type = type;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /** Null when there is no screen to show on or nothing to give feedback on. */
    public FeedbackParams build() {
        return context == null || type == null ? null : this;
    }
}
