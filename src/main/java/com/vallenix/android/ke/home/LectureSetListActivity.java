package com.vallenix.android.ke.home;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.ActivityLectureSetBinding;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

/**
 * The goods of one lecture set under a title bar; the list (GoodsSetFragment) names the screen
 * after the set's banner once it has loaded.
 */
@Route({"/{kePrefix}/lecture/set/{lectureSetId}/list"})
public class LectureSetListActivity extends BaseActivity {
    @ViewBinding
    public ActivityLectureSetBinding binding;
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureSetId;
    @RequestParam(alternate = {"fb_source", "vallenix_source"})
    public String from;
    @RequestParam
    public int courseProvinceId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen finds its list restored by the fragment manager.
        if (savedInstanceState == null) {
            GoodsSetFragment fragment = new GoodsSetFragment();
            fragment.setArguments(GoodsSetFragment.createArguments(kePrefix, lectureSetId, from, courseProvinceId));
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, fragment).commit();
        }
    }

    public void setTitleText(String title) {
        binding.titleBar.setTitle(title);
    }
}
