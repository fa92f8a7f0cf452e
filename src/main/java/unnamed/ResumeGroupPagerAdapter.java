/*
 * A ViewPager adapter whose pages are the ResumeGroup views themselves. instantiateItem adds the
 * group to the container, and destroyItem removes it again. Each view serves as its own page key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.ResumeGroup;

import java.util.ArrayList;
import java.util.List;

public class ResumeGroupPagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setGroups runs.
     */
    private List<ResumeGroup> groups = new ArrayList<>();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.groups.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is destroyed and rebuilt from the current list on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ResumeGroup resumeGroup = this.groups.get(position);
        // The view is also the key object returned to the pager, which is why isViewFromObject
        // compares by reference.
        container.addView(resumeGroup);
        return resumeGroup;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The list is stored without a copy or a notify call, so the caller has to call
     * notifyDataSetChanged to rebuild the pages.
     */
    public void setGroups(List<ResumeGroup> list) {
        this.groups = list;
    }
}
