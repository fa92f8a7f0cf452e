package unnamed;

import android.app.Activity;

/**
 * FeedbackConfig as a result list fills it: the screen as an activity with the course page it
 * belongs to, and the question's place in the search result, the year, where the search was made
 * (1 a photo search's panel, 2 a text search's) and the text that was searched, under their own
 * names.
 */
public class FeedbackParams extends FeedbackConfig {
    public Activity activity;
    public CourseInfoProvider provider;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setProvider(CourseInfoProvider provider) {
        this.provider = provider;
    }

    public void setIndex(int index) {
        setSearchIndex(index);
    }

    public void setYear(String year) {
        setSearchYear(year);
    }

    public void setFrom(int from) {
        setScanSearch(from);
    }

    public void setSearchText(String searchText) {
        setContent(searchText);
    }

    @Override
    public FeedbackParams build() {
        return (FeedbackParams) super.build();
    }
}
