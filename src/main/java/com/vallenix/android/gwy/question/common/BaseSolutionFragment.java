/*
 * Builds a read-only page for one question inside a vertical ScrollView. createArguments and
 * newInstance write the arguments, and onViewCreated reads them back. It then finds the hosting
 * SolutionPage and either renders the loaded Solution at once or waits on its LiveData. render
 * clears the content and adds, in order, the optional material, the stem, a disabled option panel,
 * and then the blocks from buildRenders. Hosts choose extra blocks with setActionTypes and
 * setCustomRender, and subclasses can override createMaterialRender and buildRenders.
 */
package com.vallenix.android.gwy.question.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.solution.WritingAnswerView;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.ComponentLookup;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.QuestionViews;
import unnamed.SolutionPage;
import unnamed.SolutionProvider;
import unnamed.ViewHolderItem;

/**
 * One question's page of a solution screen: the question, its options marked with the correct and
 * the user's choices, and the solution text. The data comes from the provider of the screen
 * (SolutionPage) that hosts the page; hideAnswer shows the question alone.
 */
public class BaseSolutionFragment extends FbFragment {
    /**
     * Keys of the argument Bundle, written in createArguments and read in onViewCreated; both
     * sides must use the same key.
     */
    public static final String KEY_TI_COURSE = "key.ti.course";
    public static final String KEY_QUESTION_ID = "key.question.id";
    public static final String KEY_TYPE = "key.type";
    public static final String KEY_ERROR_COLLECTION = "key.error.collection";
    public static final String KEY_HIDE_ANSWER = "key.hide.answer";

    /**
     * Filled from the arguments in onViewCreated. Until then they keep Java defaults (null, 0,
     * false), and they keep them too if there are no arguments.
     */
    public String tiCourse;
    public long questionId;
    public String type;
    public boolean isErrorCollection;
    public boolean hideAnswer;
    /** The bottom cards that this page leaves out. */
    public List<Integer> removedCards = new ArrayList<>();
    /** The extra blocks under the solution that this page shows, by type (5: the supplementary analysis). */
    public List<Integer> actionTypes = new ArrayList<>();
    /** The blocks of those types that the host builds itself. */
    public Map<Integer, ExtraItemProvider> customRenders = new HashMap<>();
    /** The views of the question's material that a page made. */
    public List<View> materialPanels = new ArrayList<>();
    /**
     * Made in createView; render and addBlock write into it, so neither may run before the view
     * exists.
     */
    public LinearLayout contentView;

    /** Told when a solution view has laid out its blocks. */
    public interface SolutionLayoutListener {
        void onSolutionViewsCreated(LinearLayout container);
    }

    /** Builds one extra block of a question's solution; null when it has nothing to show. */
    public interface ExtraItemProvider {
        /**
         * userAnswer is null whenever the provider's raw answer is not a UserAnswer (see
         * buildRenders).
         */
        ViewHolderItem createItem(String tiCourse, Solution solution, UserAnswer answer);
    }

    /**
     * Separate from newInstance so the same arguments can be put on a subclass instance.
     */
    public static Bundle createArguments(String tiCourse, long questionId, String type,
                                         boolean isErrorCollection, boolean hideAnswer) {
        Bundle args = new Bundle();
        args.putString(KEY_TI_COURSE, tiCourse);
        args.putLong(KEY_QUESTION_ID, questionId);
        args.putString(KEY_TYPE, type);
        args.putBoolean(KEY_ERROR_COLLECTION, isErrorCollection);
        args.putBoolean(KEY_HIDE_ANSWER, hideAnswer);
        return args;
    }

    public static BaseSolutionFragment newInstance(String tiCourse, long questionId, String type,
                                                   boolean isErrorCollection, boolean hideAnswer) {
        BaseSolutionFragment fragment = new BaseSolutionFragment();
        fragment.setArguments(createArguments(tiCourse, questionId, type, isErrorCollection, hideAnswer));
        return fragment;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setRemovedCards(List<Integer> removedCards) {
        this.removedCards = removedCards;
    }

    /**
     * The order of this list sets the order of the extra blocks in buildRenders. The caller's list
     * is kept by reference.
     */
    public void setActionTypes(List<Integer> actionTypes) {
        this.actionTypes = actionTypes;
    }

    /**
     * A second provider for the same type replaces the first. A type only shows if it is also in
     * actionTypes.
     */
    public void setCustomRender(int actionType, ExtraItemProvider provider) {
        customRenders.put(actionType, provider);
    }

    /** How the question's material shows above it; none by default. */
    public QuestionViews.MaterialViewFactory createMaterialRender(Solution solution, UserAnswer userAnswer) {
        // With null, render skips the material block even when solution.material is set.
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // -1/-2 are MATCH_PARENT width and WRAP_CONTENT height, so the column fills the width and
        // scrolls when it is long.
        ScrollView scrollView = new ScrollView(container.getContext());
        contentView = new LinearLayout(container.getContext());
        contentView.setOrientation(LinearLayout.VERTICAL);
        // 20dp converted to pixels, used on all four sides.
        int padding = DensityUtils2.dpToPx(20f);
        contentView.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentView, new ViewGroup.LayoutParams(-1, -2));
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            tiCourse = getArguments().getString(KEY_TI_COURSE);
            questionId = getArguments().getLong(KEY_QUESTION_ID);
            type = getArguments().getString(KEY_TYPE);
            isErrorCollection = getArguments().getBoolean(KEY_ERROR_COLLECTION);
            hideAnswer = getArguments().getBoolean(KEY_HIDE_ANSWER);
        }
        // With no hosting SolutionPage the method returns and the page stays blank.
        SolutionPage page = ComponentLookup.findInFragment(this, SolutionPage.class);
        if (page == null) {
            return;
        }
        SolutionProvider provider = page.getViewModelProvider();
        // Pages made after the load read the solution at once; earlier ones wait for it.
        Solution loaded = provider.getSolution(questionId);
        if (loaded != null) {
            render(loaded, provider.getUserAnswer(questionId));
            return;
        }
        // Tied to the view's lifecycle, so the observer goes away with the view. The user answer
        // is read each time a solution arrives, and null values are ignored.
        provider.getSolutionLiveData(questionId).observe(getViewLifecycleOwner(), solution -> {
            if (solution != null) {
                render(solution, provider.getUserAnswer(questionId));
            }
        });
    }

    public void render(@NonNull Solution solution, @Nullable UserAnswer userAnswer) {
        // Cleared first so that a second LiveData emission replaces the blocks instead of stacking
        // them.
        contentView.removeAllViews();
        QuestionViews.MaterialViewFactory materialRender = createMaterialRender(solution, userAnswer);
        // The material shows only when a factory exists and the solution has material.
        if (materialRender != null && solution.material != null) {
            addBlock(materialRender.createView(getContext(), solution.material, null));
        }
        UbbView stem = new UbbView(getContext());
        stem.setUbb(solution.content);
        contentView.addView(stem, new LinearLayout.LayoutParams(-1, -2));

        // When createPanel gives null, no option block is added.
        OptionPanel optionPanel = OptionPanel.createPanel(getContext(), solution.type);
        if (optionPanel != null) {
            String[] options = AccessoryUtils.parseAccessories(solution.accessories);
            // The user's choice counts only when the answer is a ChoiceAnswer; otherwise the panel
            // gets null for it.
            ChoiceAnswer chosen = userAnswer != null && userAnswer.answer instanceof ChoiceAnswer
                    ? (ChoiceAnswer) userAnswer.answer : null;
            // Plain options without marks when answers are hidden or the correct answer is not a
            // choice.
            if (hideAnswer || !(solution.correctAnswer instanceof ChoiceAnswer)) {
                optionPanel.renderOptions(solution.type, options, null);
            } else {
                optionPanel.renderSolution(solution.type, options, chosen, (ChoiceAnswer) solution.correctAnswer);
            }
            // Disabled so the options cannot be tapped on a solution page.
            optionPanel.setEnabled(false);
            addBlock(optionPanel);
        }

        // Items whose view is null are skipped. The stem was added without addBlock, so it is the
        // only block without the 20dp top margin.
        for (ViewHolderItem item : buildRenders(contentView, solution, userAnswer)) {
            if (item.getView() != null) {
                addBlock(item.getView());
            }
        }
    }

    /**
     * The blocks under the question, in order: the analysis, then the extra blocks of the page's
     * action types that the host builds. The list may be reordered by a subclass.
     */
    public List<ViewHolderItem> buildRenders(LinearLayout container, Solution solution, Object rawAnswer) {
        List<ViewHolderItem> renders = new ArrayList<>();
        // The analysis is left out when answers are hidden or the solution text is empty UBB.
        if (!hideAnswer && !Solution.isEmptyUbb(solution.solution)) {
            renders.add(new SectionRender(getContext(), "解析", new ViewHolderItem() {
                @Override
                public View createView() {
                    UbbView text = new UbbView(getContext());
                    text.setUbb(solution.solution);
                    return text;
                }
            }));
        }
        // Narrowed once here; every later check and each custom provider sees this value.
        UserAnswer userAnswer = rawAnswer instanceof UserAnswer ? (UserAnswer) rawAnswer : null;
        // A written answer shows under its own heading, as SolutionRenderUtils shows it; answer
        // photos show there one under another, from where they were uploaded.
        if (!hideAnswer && userAnswer != null && userAnswer.getAnswer() instanceof WritingAnswer) {
            renders.add(new SectionRender(getContext(), "我的作答", new ViewHolderItem() {
                @Override
                public View createView() {
                    WritingAnswerView answerView = new WritingAnswerView(getContext());
                    answerView.render((WritingAnswer) userAnswer.getAnswer(), null);
                    return answerView;
                }
            }));
        } else if (!hideAnswer && userAnswer != null && userAnswer.getAnswer() instanceof ImagesAnswer
                && userAnswer.getAnswer().isDone()) {
            renders.add(new SectionRender(getContext(), "我的作答", new ViewHolderItem() {
                @Override
                public View createView() {
                    LinearLayout photos = new LinearLayout(getContext());
                    photos.setOrientation(LinearLayout.VERTICAL);
                    List<String> urls = ((ImagesAnswer) userAnswer.getAnswer()).getDownUrlList();
                    // A null url list gives an empty column under the heading rather than no
                    // section.
                    for (String url : urls != null ? urls : new ArrayList<String>()) {
                        ImageView photo = new ImageView(getContext());
                        photo.setAdjustViewBounds(true);
                        photos.addView(photo, new LinearLayout.LayoutParams(-1, -2));
                        ImageLoader.with(photo).load(url).into(photo);
                    }
                    return photos;
                }
            }));
        }
        // Walks actionTypes in order. A type without a provider, or whose provider returns null,
        // adds nothing. For example, actionTypes [5, 7] with a provider only for 5 gives at most
        // one extra block.
        for (int actionType : actionTypes) {
            ExtraItemProvider provider = customRenders.get(actionType);
            ViewHolderItem item = provider == null ? null : provider.createItem(tiCourse, solution, userAnswer);
            if (item != null) {
                renders.add(item);
            }
        }
        return renders;
    }

    public final void addBlock(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // The 20dp top margin separates each block from the one above it.
        params.topMargin = DensityUtils2.dpToPx(20f);
        contentView.addView(view, params);
    }
}
