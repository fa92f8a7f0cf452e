/*
 * Adds keyword search to the level-by-level major picker that LevelChoiceView drives, which gets
 * each level's tags through requestTags. setListener attaches a text watcher to the search box,
 * and each non-blank edit shows the result list and calls loadMajors. loadMajors turns each
 * returned major path into one display tag named by the whole path, and records that path in
 * childTagsById under the id of its last tag. When a result is tapped, MajorSelectedListener leads
 * to onMajorSelected, which passes the recorded path to selectOverListener and hides the search
 * UI. setListener dereferences binding, so init must have run first.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.major;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentZhaokaoResumeMajorViewBinding;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.LevelChoiceView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.FbFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.CalendarApi;
import unnamed.CloneUtils;
import unnamed.CollectionUtils;
import unnamed.MajorSelectedListener;

public class MajorView extends LevelChoiceView {

    /**
     * Set in init; every other method reads the search box, result list, selected flow and pager
     * through it.
     */
    public MomentZhaokaoResumeMajorViewBinding binding;
    /**
     * key为搜索结果中最后一级专业的ID，value为该专业所在的整条专业路径
     */
    public Map<Long, List<ArticleTag>> childTagsById = new HashMap<>();

    public MajorView(Context context) {
        super(context);
    }

    public MajorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MajorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // The layout must be inflated into this view before bind can find its child views.
        inflater.from(context).inflate(R.layout.moment_zhaokao_resume_major_view, this);
        binding = MomentZhaokaoResumeMajorViewBinding.bind(this);
        // Starts with an empty result list and a blank search box.
        binding.searchGroup.setData(new ArrayList<>(), false);
        binding.searchBarContent.setText("");
    }

    @Override
    public ApiObservable<BaseRsp<List<ArticleTag>>> requestTags(long parentId, int type) {
        // The parent class calls this for each level; parentId and type are passed to the server
        // unchanged.
        return CalendarApi.getInstance().listTags(parentId, type);
    }

    @Override
    public FbFlowLayout getSelectedFlowView() {
        return binding.selectedMajor;
    }

    @Override
    public ViewPager getViewPager() {
        return binding.viewPager;
    }

    @Override
    public boolean shouldShowUnselected() {
        return true;
    }

    /**
     * Searches under the current parentId. Replies can arrive out of order, so onSuccess checks
     * the keyword before it touches any state.
     */
    public final void loadMajors(String keyword) {

        CalendarApi.getInstance().searchTags(parentId, keyword).subscribe(new ApiObserverNew<BaseRsp<List<List<ArticleTag>>>>(activity) {
            @Override
            public void onSuccess(BaseRsp<List<List<ArticleTag>>> rsp) {
                // A reply for text that is no longer in the search box is dropped.
                if (!TextUtils.equals(keyword, binding.searchBarContent.getText().toString())) {
                    return;
                }
                // An empty reply clears the visible results but leaves childTagsById unchanged.
                if (CollectionUtils.isEmpty(rsp.getData())) {
                    binding.searchGroup.setData(new ArrayList<>(), false);
                    return;
                }
                childTagsById.clear();
                List<ArticleTag> display = new ArrayList<>();
                for (List<ArticleTag> majorList : rsp.getData()) {
                    // An empty path has no last tag to key or show, so it is skipped.
                    if (majorList.size() <= 0) {
                        continue;
                    }
                    ArticleTag last = majorList.get(majorList.size() - 1);
                    // A copy is renamed so that the last tag in the stored path keeps its own
                    // name.
                    ArticleTag tag = CloneUtils.deepCopy(last, ArticleTag.class);

                    // 用“-”连接整条路径上的专业名
                    String display_name = "";
                    // For a path [Engineering, Software], the loop builds "Engineering-Software".
                    // That string becomes the display name, and the path is stored under
                    // Software's id.
                    for (int i = 0; i < majorList.size(); ++i) {
                        if (i != 0) {
                            display_name += "-";
                        }
                        display_name += majorList.get(i).getName();
                    }
                    tag.setName(display_name);
                    display.add(tag);
                    // If two paths end in the same id, both are shown, but the later path replaces
                    // the earlier one in the map.
                    childTagsById.put(last.getId(), majorList);
                }
                binding.searchGroup.setData(display, false);
            }
        });
    }

    /**
     * Only dst's id is used for the lookup. An id that is not in the map passes nothing on, but
     * the keyboard and result list are still hidden.
     */
    public void onMajorSelected(ArticleTag dst, List<ArticleTag> src) {
        if (childTagsById.containsKey(dst.getId())) {
            List<ArticleTag> tags = childTagsById.get(dst.getId());
            if (selectOverListener != null) {
                selectOverListener.accept(tags);
            }
        }
        KeyboardUtils.hideSoftInput(binding.searchBarContent);
        binding.searchGroup.setVisibility(View.GONE);
    }

    @Override
    public void setListener(FbActivity activity) {
        super.setListener(activity);

        binding.searchGroup.setOnTagSelectListener(new MajorSelectedListener(this));
        binding.searchBarContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text that is empty or only whitespace hides the results and sends no request.
                // Other text is sent untrimmed, which matches the stale-reply check in loadMajors.
                if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence.toString().trim())) {
                    binding.searchGroup.setVisibility(View.VISIBLE);
                    loadMajors(charSequence.toString());
                } else {
                    binding.searchGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping a selected item closes the search results.
        setOnSelectedViewClickListener(t -> {
            binding.searchGroup.setVisibility(View.GONE);
        });
    }
}
