/*
 * Scrollable vertical list of solution sections for one question. setSolution clears the inner
 * container, builds ViewHolderItems with createSolutionViews, attaches them with addSolutionViews
 * and then notifies the listener. The main content depends on the solution type: argument,
 * writing, choice or factory-built views. A supplementary item and extra sections may follow. The
 * view also supplies the scratch target, keyed by solution id.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.ui.FbScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswerLookup;
import unnamed.ArgumentSolutionItem;
import unnamed.ChoiceSolutionItem;
import unnamed.ContextUtils2;
import unnamed.DefaultSolutionItem;
import unnamed.QuestionViews;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.SolutionSection;
import unnamed.SolutionViewFactory;
import unnamed.QuestionTypeUtils;
import unnamed.QuestionTypes;
import unnamed.ViewHolderItem;
import unnamed.ViewScratchTarget;
import unnamed.ViewUtils;
import unnamed.WritingSolutionItem;

/**
 * 英语题目的解析视图，可滚动展示解析内容
 */

public class EnglishSolutionView extends FbScrollView implements ScratchTargetProvider {
    /**
     * 监听器
     */
    public BaseSolutionFragment.SolutionLayoutListener listener;
    /**
     * 容器
     */
    public LinearLayout container;
    /**
     * 当前解析
     */
    public Solution solution;
    /**
     * indexes and items are passed to createExtraViews, items as the hidden sections.
     */
    public List<Integer> indexes = new ArrayList<>();
    public List<SolutionSection> items = new ArrayList<>();
    /**
     * Providers keyed by number; only key 5, the supplementary item, is read here.
     */
    public Map<Integer, BaseSolutionFragment.ExtraItemProvider> solutionViewMap = new HashMap<>();
    /**
     * Stored by setSolution and passed to the factory for non-special types.
     */
    public AnswerLookup<Question, Boolean> questionFilter;
    public AnswerLookup<Question, Boolean> secondaryFilter;

    public EnglishSolutionView(Context context) {
        this(context, null);
    }

    public EnglishSolutionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishSolutionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.addView(this, container);
    }

    /**
     * Items without a view are skipped. A view's own layout params are kept when present, and the
     * host's onViewCreated runs only after the view is attached.
     */
    public static void addSolutionViews(LinearLayout container, List<ViewHolderItem> solutionViewItems) {
        for (ViewHolderItem item : solutionViewItems) {
            View view = item.getView();
            if (view != null) {
                if (view.getLayoutParams() != null) {
                    container.addView(view, view.getLayoutParams());
                } else {
                    ViewUtils.addView(container, view);
                }

                if (item.getHost() != null) {
                    item.getHost().onViewCreated(view);
                }
            }
        }
    }

    public void setSolution(Fragment fragment,
                            String tiCourse,
                            Solution solution,
                            UserAnswer userAnswer,
                            Object extraData,
                            boolean onlyLastForExtra,
                            boolean showKeypointHotRate,
                            AnswerLookup<Question, Boolean> questionFilter,
                            AnswerLookup<Question, Boolean> secondaryFilter) {
        this.solution = solution;
        this.questionFilter = questionFilter;
        this.secondaryFilter = secondaryFilter;
        // Clearing first lets repeated calls replace the content rather than stack it.
        container.removeAllViews();
        List<ViewHolderItem> viewItems = createSolutionViews(
                fragment, tiCourse, items, container, solution, userAnswer, extraData, onlyLastForExtra, showKeypointHotRate);
        addSolutionViews(container, viewItems);
        if (listener != null) {
            listener.onSolutionViewsCreated(container);
        }
    }

    // 创建解析内容
    public final List<ViewHolderItem> createSolutionViews(
            Fragment fragment,
            String tiCourse,
            List<SolutionSection> hiddenSections,
            LinearLayout container,
            Solution solution,
            UserAnswer answer,
            Object extraData,
            boolean onlyLastForExtra,
            boolean showKeyPointHotRate) {
        List<ViewHolderItem> viewItems = new ArrayList<>(); // view的item
        ScrollView scrollView = QuestionViews.findScrollView(container);
        ViewHolderItem extraViewItem = null;
        Answer userAnswer = answer != null ? answer.getAnswer() : null;
        // 添加相应的答案选项
        Activity activity = ContextUtils2.getActivity(this);
        // Nothing is built unless the hosting activity is a BaseActivity; then the list comes back
        // empty.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // Checked in order argument, writing, choice, then the general factory; the first
            // match wins.
            if (ArgumentSolutionItem.isArgumentType(solution.getType())) {
                viewItems.add(new ArgumentSolutionItem(baseActivity,
                        solution,
                        (ArgumentAnswer) userAnswer));
            } else if (QuestionTypes.isWriting(solution.getType())) {
                viewItems.add(new WritingSolutionItem(baseActivity,
                        solution,
                        userAnswer,
                        extraData));
            } else if (QuestionTypeUtils.isChoice(solution.getType())) {
                viewItems.add(new ChoiceSolutionItem(baseActivity,
                        solution,
                        userAnswer));
            } else {
                List<ViewHolderItem> items = SolutionViewFactory.createViews(
                        baseActivity,
                        solution,
                        extraData,
                        scrollView,
                        userAnswer,
                        questionFilter,
                        secondaryFilter
                );
                viewItems.addAll(items);
            }

            // 补充解析
            if (solutionViewMap.containsKey(5)) {
                extraViewItem = solutionViewMap.get(5).createItem(
                        tiCourse,
                        solution,
                        answer);
            }

            if (!QuestionTypeUtils.isSpecialType(solution.getType()) &&
                    !ArgumentSolutionItem.isArgumentType(solution.getType()) &&
                    !QuestionTypes.isWriting(solution.getType()) &&
                    extraViewItem == null) { // 没有补充内容
                extraViewItem = new DefaultSolutionItem(baseActivity, fragment, tiCourse, solution, answer);
            }
            // 有补充内容
            if (extraViewItem != null) {
                viewItems.add(extraViewItem);
            }
            // onlyLastForExtra stops after the supplementary item and skips the extra sections.
            if (onlyLastForExtra) {
                return viewItems;
            } else {
                viewItems.addAll(SolutionViewFactory.createExtraViews(
                        fragment,
                        tiCourse,
                        solution,
                        scrollView,
                        hiddenSections,
                        indexes,
                        showKeyPointHotRate));
            }
        }
        return viewItems;
    }

    /**
     * 返回草稿纸作用的目标
     */
    @NonNull
    @Override
    public List<ScratchTarget> getScratchTargets() {
        // Scratch key is "solutionId_" plus the id, or 0 before any solution is set.
        BaseQuestion quesiton = solution;
        return Collections.singletonList(new ViewScratchTarget(
                EnglishSolutionView.this,
                "solutionId_" + (quesiton == null ? 0 : quesiton.getId()),
                true));
    }
}
