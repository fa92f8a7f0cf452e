/*
 * Rebuilds every level of a LevelChoiceView from one reply that holds a tag list per level. For
 * each level it marks the first tag whose id is in selectedIds, builds a group through the view
 * and preselects that index. It then hands all the groups to the pager, shows the deepest one and
 * runs onFinish. levelView, selectedIds and onFinish are read without null checks, so they must be
 * set before a reply arrives.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.IdUtils;

public class LevelChoiceView$3 extends ApiObserverNew<List<List<ArticleTag>>> {
    public LevelChoiceView levelView;
    public List selectedIds;
    public Runnable onFinish;

    @Override
    public void onResult(List<List<ArticleTag>> tagsGroupList) {
        levelView.groups.clear();
        List<Long> selectedIdLong = IdUtils.toLongList(selectedIds);
        for (int i = 0; i < tagsGroupList.size(); i++) {
            List<ArticleTag> tags = tagsGroupList.get(i);
            // With no match the index stays 0, which after the prepend below preselects 暂不选择
            // rather than the first real tag.
            int selectIndex = 0;
            boolean matched = false;
            for (ArticleTag tag : tags) {
                if (selectedIdLong.contains(tag.getId())) {
                    selectIndex = tags.indexOf(tag);
                    matched = true;
                    tag.setSelected(true);
                    break;
                }
            }
            // Level 0 never gets "暂不选择". Adding it after the index is found shifts the real tags
            // by one, so a matched selectIndex is moved by one as well.
            if (i > 0 && levelView.shouldShowUnselected()) {
                //增加【暂不选择】
                tags.add(0, levelView.createUnselectedTag());
                // Example: level tags [A, B, C] with B chosen give index 1. After the prepend the
                // list is [暂不选择, A, B, C], and the index becomes 2.
                if (matched) {
                    selectIndex++;
                }
            }
            ResumeGroup group = levelView.createGroup(i);
            group.setData(tags, false);
            group.setSelectedIndex(selectIndex);
            levelView.groups.add(group);
        }

        levelView.pagerAdapter.setGroups(levelView.groups);
        levelView.pagerAdapter.notifyGroupsChanged();
        levelView.getViewPager().setCurrentItem(levelView.groups.size() - 1);
        onFinish.run();
    }
}
