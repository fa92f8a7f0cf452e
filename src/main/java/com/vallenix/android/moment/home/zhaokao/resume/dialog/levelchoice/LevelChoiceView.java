/*
 * Drives a multi-level tag picker that shows one ResumeGroup per level in a ViewPager, with a row
 * of ResumeSelectedView chips for the chosen path. load resets state, installs a fresh pager
 * adapter and fetches level 0. onTagSelected(k, ...) drops groups deeper than k, cuts
 * selectedTagsHistory to k entries, appends the tag and asks loadSubLevel for its children.
 * refreshSelectedViews observes the history, so each setValue redraws the chips. A chip click cuts
 * the groups and the history back to that chip.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.FbFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.CalendarApi;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.LevelChoiceSelectionListener;
import unnamed.LiveValue;
import unnamed.ResumeGroupPagerAdapter;

/*
此控件主要用于多级tag选择控件。
 */
public abstract class LevelChoiceView extends FbLinearLayout {
    public FbActivity activity;
    /**
     * Set once by setListener, so the history observer is registered only on the first resetState.
     */
    public boolean listenerSet;
    /**
     * Replaced on each load; addGroup and removeGroupsAfter push the groups list into it.
     */
    public ResumeGroupPagerAdapter pagerAdapter;
    /**
     * Ordered by level, and each group's view tag holds its level.
     */
    public List<ResumeGroup> groups = new ArrayList<>();
    public long parentId;
    public int level; // 当前组件显示的级别
    // 用于保存选择历史，例如：[国内,北京,海淀]。用于显示sub views，以及当用户点击sub view时 回退group
    public LiveValue<List<ArticleTag>> selectedTagsHistory = new LiveValue<>();
    // 当没有下一组数据时，或用户点击了`不选择`时 调用
    public Callback<List<ArticleTag>> selectOverListener;
    public Callback<ArticleTag> selectedViewClickListener; //点击已选择

    public LevelChoiceView(Context context) {
        super(context);
    }

    public LevelChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 默认返回false
     *
     * @return 是否显示“暂不选择”按钮
     */
    public boolean shouldShowUnselected() {
        return false;
    }

    /**
     * Subclasses supply the pager that hosts one page per group.
     */
    public abstract ViewPager getViewPager();

    /**
     * Subclasses supply the flow layout that holds the chips.
     */
    public abstract FbFlowLayout getSelectedFlowView();

    /**
     * Appends a group without moving the pager, so callers choose the page afterwards.
     */
    public final void addGroup(List<ArticleTag> tags, int level) {
        ResumeGroup group = createGroup(level);
        group.setData(tags, false);
        groups.add(group);
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
    }

    //加载下一级数据（如果有）
    public final void loadSubLevel(List<ArticleTag> boughtTags,
                              Callback<Boolean> callback) {
        // An empty history returns without calling callback. Otherwise the children of the last
        // chosen tag are requested, with the view's level field as the level argument.
        if (CollectionUtils.isEmpty(boughtTags)) {
            return;
        }
        ArticleTag lastTag = boughtTags.get(boughtTags.size() - 1);

        //请求
        requestTags(lastTag.getId(), level)
                .subscribe(new ApiObserverNew<BaseRsp<List<ArticleTag>>>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<List<ArticleTag>> rsp) {
                        List<ArticleTag> data = rsp.getData();
                        //有下一级数据且上一级选了普通tag时，按需增加 暂不选择
                        if (!CollectionUtils.isEmpty(data)
                                && lastTag.isSelected()
                                && !lastTag.isExclusive() && shouldShowUnselected()) {
                            data.add(0, createUnselectedTag());
                        }

                        if (!CollectionUtils.isEmpty(data)) {
                            // The new group's level is the history length, so history [国内, 北京]
                            // gives a group at level 2, which is the index its chosen tag will
                            // take in the history.
                            int level = boughtTags.size();
                            addGroup(data, level);
                            getViewPager().setCurrentItem(groups.size() - 1);
                        }
                        if (callback != null) {
                            // Reports whether a new level was added, and onTagSelected treats
                            // false as the end of the path.
                            callback.accept(!CollectionUtils.isEmpty(data));
                        }
                    }
                });
    }

    /**
     * The group's view tag holds its level, which removeGroupsAfter reads, and the selection
     * listener is given the same level.
     */
    public final ResumeGroup createGroup(int level) {
        ResumeGroup group = new ResumeGroup(getContext());
        group.setOnTagSelectListener(new LevelChoiceSelectionListener(this, level));
        group.setTag(level);
        return group;
    }

    /**
     * The tag is exclusive and has no id set. Being exclusive is how onTagSelected and the chips
     * tell it apart from a real tag.
     */
    public final ArticleTag createUnselectedTag() {
        ArticleTag tag = new ArticleTag();
        tag.setName("暂不选择");
        tag.setExclusive(true);
        return tag;
    }

    public final View createSelectedView(ArticleTag tag, boolean last) {
        ResumeSelectedView insideView = new ResumeSelectedView(activity);
        insideView.bind(tag, last, (t) -> {
            // The chip's view tag is its history index, set in refreshSelectedViews. Example: with
            // history [国内, 北京, 海淀], a click on 北京 (index 1) keeps groups 0 and 1 and leaves the
            // history as [国内, 北京].
            int index = (int) insideView.getTag();
            removeGroupsAfter(index);
            List<ArticleTag> temp = selectedTagsHistory.getValue();
            List<ArticleTag> newTags = new ArrayList<>();
            if (!CollectionUtils.isEmpty(temp)) {
                index = index + 1;
                //点击的第一级，被选中list 为空，subView index 为0，截取所以是0~1（实际取不到）
                newTags = temp.subList(0, index);
            }
            // Setting the value redraws the chips through the observer added in setListener.
            selectedTagsHistory.setValue(newTags);
            if (selectedViewClickListener != null) {
                selectedViewClickListener.accept(tag);
            }
        });
        return insideView;
    }

    /**
     * Must run before any group is added, because it clears the groups and empties the history,
     * which brings back the 请选择 placeholder.
     */
    public final void resetState(FbActivity activity, int level, long parent) {
        this.activity = activity;
        this.parentId = parent;
        this.level = level;
        groups.clear();
        setListener(activity);
        // The history is reset to empty here, so no earlier value stays in selectedTagsHistory.
        selectedTagsHistory.setValue(new ArrayList<>());
        refreshSelectedViews(new ArrayList<>());
    }

    /**
     * group选择后回调。
     * @param level group的被选index
     * @param unselected    这次被点击的tag，独占tag即"暂不选择"
     * @param boughtTags    选择历史
     */
    public void onTagSelected(int level, ArticleTag unselected, List<ArticleTag> boughtTags) {
        // Example: a tag picked in group 1 with history [国内, 北京, 海淀] drops the groups above 1, and
        // the new path starts from [国内].
        removeGroupsAfter(level);
        List<ArticleTag> temp = selectedTagsHistory.getValue();
        List<ArticleTag> newTags = new ArrayList<>();
        // At level 0 the new path always starts empty.
        if (level > 0 && !CollectionUtils.isEmpty(temp)) {
            newTags = temp.subList(0, level);
        }
        // A click that leaves the tag unselected only trims the groups, and the history keeps its
        // old value.
        if (unselected.isSelected()) {
            if (!unselected.isExclusive()) {
                newTags.add(unselected);
                List<ArticleTag> selectedTags = newTags;
                // selectOverListener is called without a null check here and in the exclusive
                // branch, so it must be set before a pick that ends the path.
                loadSubLevel(newTags, (hasData) -> {
                    if (!hasData) {
                        selectOverListener.accept(selectedTags);
                    }
                });
                // The history is updated right away, before the sub-level reply, so the chips show
                // the new tag while the next group loads.
                selectedTagsHistory.setValue(newTags);
            } else {
                // 用户点了"暂不选择"
                selectOverListener.accept(newTags);
            }
        }
    }

    /**
     * Keeps only the groups whose level is at most level, then rebuilds the pager.
     */
    public final void removeGroupsAfter(int level) {
        Iterator<ResumeGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            ResumeGroup group = iterator.next();
            if ((int) group.getTag() > level) {
                iterator.remove();
            }
        }
        pagerAdapter.setGroups(groups);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * This source of tag lists can be overridden; by default it asks CalendarApi.listTags for the
     * given parent and level.
     */
    public ApiObservable<BaseRsp<List<ArticleTag>>> requestTags(long parentId, int level) {
        return CalendarApi.getInstance().listTags(parentId, level);
    }

    //首次tag是自己依赖api配置获取的，点击一级后会筛选二级数据
    public void load(FbActivity activity, int level, long parent) {
        resetState(activity, level, parent);

        pagerAdapter = new ResumeGroupPagerAdapter();
        getViewPager().setAdapter(pagerAdapter);

        requestTags(parent, level).subscribe(new ApiObserverNew<BaseRsp<List<ArticleTag>>>(activity) {
            @Override
            public void onSuccess(BaseRsp<List<ArticleTag>> rsp) {
                List<ArticleTag> tags = rsp.getData();
                // A null payload still adds an empty level-0 group, so the pager gets a first page
                // once the request succeeds.
                if (tags == null) {
                    tags = new ArrayList<>();
                }
                addGroup(tags, 0);
            }
        });
    }

    /**
     * Observer of selectedTagsHistory that rebuilds every chip rather than patching them.
     */
    public final void refreshSelectedViews(List<ArticleTag> boughtTags) {
        getSelectedFlowView().removeAllViews();
        if (CollectionUtils.isEmpty(boughtTags)) {
            //虚拟 "请选择"
            ArticleTag fakeTag = new ArticleTag();
            // Being exclusive makes the chip draw unselected, and its tag 0 lets a click reset the
            // picker to the first level.
            fakeTag.setExclusive(true);
            fakeTag.setName("请选择");

            View innerView = createSelectedView(fakeTag, false);
            innerView.setTag(0);
            getSelectedFlowView().addView(innerView);
        } else {
            for (ArticleTag tag : boughtTags) {
                // Only the last chip hides its arrow, and each chip's tag is its index in the
                // history.
                boolean isLast = (boughtTags.indexOf(tag) == boughtTags.size() - 1);//是否是数据的最后一个
                View innerView = createSelectedView(tag, isLast);
                innerView.setTag(boughtTags.indexOf(tag));
                getSelectedFlowView().addView(innerView);
            }
        }
    }

    public void setListener(FbActivity activity) {
        // The guard keeps a single observer when load is called again on the same view.
        if (listenerSet) return;
        listenerSet = true;
        selectedTagsHistory.removeObservers(activity);
        selectedTagsHistory.observe(activity, this::refreshSelectedViews);
    }

    public void setOnSelectOverListener(Callback<List<ArticleTag>> listener) {
        selectOverListener = listener;
    }

    public void setOnSelectedViewClickListener(Callback<ArticleTag> listener) {
        selectedViewClickListener = listener;
    }
}
