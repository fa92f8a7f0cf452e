/*
 * Shows one level of LevelChoiceView as a single-choice tag list. It inflates the item layout for
 * each ArticleTag, draws the item from the tag's selected flag, and configures selection so that
 * at most one tag is chosen.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.filter.BaseFilterGroup;
import com.vallenix.android.ui.selectable.SelectableGroup;

public class ResumeGroup extends BaseFilterGroup {
    public ResumeGroup(Context context) {
        super(context);
    }

    public ResumeGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResumeGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_zhaokao_resume_group_item;
    }

    @Override
    public void renderItem(View view, ArticleTag t) {
        // Selection drives three cues at once: the title's selected state, the visible check mark,
        // and a tinted background instead of white.
        TextView title = view.findViewById(R.id.title);
        title.setText(t.getName());
        title.setSelected(t.isSelected());
        view.findViewById(R.id.select).setVisibility(t.isSelected() ? View.VISIBLE : View.GONE);
        view.setBackgroundResource(t.isSelected() ? R.color.moment_ebf1fe : R.color.fb_white);
    }

    @Override
    public SelectableGroup.Config createConfig(boolean showUnselected) {
        // Allows zero or one selected tag and allows reselecting, while whether to show an
        // unselected option comes from the caller.
        return new SelectableGroup.Config.Builder()
                .setMaxSelected(1)
                .setMinSelected(0)
                .setShowUnselected(showUnselected)
                .setAllowReselect(true)
                .build();
    }
}
