package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.module.souti.base.feedback.FeedbackType;

/**
 * What a feedback dialog opened from a result page needs: where it shows, what it is about (the
 * question of a search, its place in the result) and how the search was made (0 a photo result
 * page, 1 a photo search's panel, 2 a text search's panel).
 */
public class FeedbackConfig {
    public Context context;
    public FragmentManager fragmentManager;
    public LifecycleOwner viewLifecycleOwner;
    public FeedbackType type;
    public int courseId;
    public long questionId;
    public int searchId;
    public int searchIndex;
    public String searchYear;
    public int scanSearch;
    public String content;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setViewLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        this.viewLifecycleOwner = viewLifecycleOwner;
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

    public void setSearchIndex(int searchIndex) {
        this.searchIndex = searchIndex;
    }

    public void setSearchYear(String searchYear) {
        this.searchYear = searchYear;
    }

    public void setScanSearch(int scanSearch) {
        this.scanSearch = scanSearch;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Null when there is no screen to show on or nothing to give feedback on. */
    public FeedbackConfig build() {
        return context == null || type == null ? null : this;
    }
}
