/*
 * Supplies the tabs of a teacher page: position 0 gets the whole teacher object, positions 1 and 2
 * get the teacher id, and every later position gets the teacher's user id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.ke.teacher.TeacherCommentsFragment;
import com.vallenix.android.ke.teacher.TeacherDescFragment;
import com.vallenix.android.ke.teacher.TeacherEpisodesFragment;
import com.vallenix.android.ke.teacher.TeacherPostsFragment;
import com.vallenix.android.ke.teacher.TeacherWithAuditionVideo;

public class TeacherPagerAdapter extends BaseFragmentPagerAdapter {
    public final TeacherWithAuditionVideo teacher;
    public final boolean hasAudition;

    public TeacherPagerAdapter(@NonNull FragmentActivity activity, TeacherWithAuditionVideo teacherWithAuditionVideo, boolean hasAudition) {
        super(activity.getSupportFragmentManager(), 1);
        this.teacher = teacherWithAuditionVideo;
        this.hasAudition = hasAudition;
    }

    @Override
    public int getCount() {
        // With hasAudition the count is 3, so getItem never reaches the posts page; without it, a
        // fourth page shows the posts.
        return this.hasAudition ? 3 : 4;
    }

    @Override
    @NonNull
    public Fragment getItem(int i) {
        switch(i) {
        case 0:
            return TeacherDescFragment.newInstance(this.teacher);
        case 1:
            return TeacherEpisodesFragment.newInstance(this.teacher.getId());
        case 2:
            return TeacherCommentsFragment.newInstance(this.teacher.getId());
        // Any position past 2, not just 3, falls through to the posts fragment.
        default:
            return TeacherPostsFragment.newInstance(this.teacher.getUserId());
        }
    }
}
