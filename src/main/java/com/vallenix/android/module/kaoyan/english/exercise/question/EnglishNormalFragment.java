/*
 * Shows one suite of an English exercise in a collapsible panel that holds the reading material
 * and a tabbed pager of questions. createView builds the container and panel, and inflates the top
 * and bottom layouts into the panel. onViewCreated then looks up the material view and pager from
 * the fragment's view, and onSuiteLoaded depends on both being set. When a suite arrives,
 * onSuiteLoaded highlights the material, binds the pager and tabs, and keeps the shared question
 * owner's current index in step with the selected page. Scratch targets are gathered from the
 * panel, the material and the page currently shown.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.BaseQuestionSuiteFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.question.common.view.QuestionCollapseView;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ClickLogger;
import unnamed.EnglishExerciseHelper;
import unnamed.GuideHelper;
import unnamed.HighlightHtmlBuilder;
import unnamed.QuestionGuide;
import unnamed.QuestionOwner;
import unnamed.QuestionTypeUtils;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.SimplePagerBinder;
import unnamed.SuitePagerBinder;
import unnamed.ViewPagerUtils;
import unnamed.ViewUtils;

public class EnglishNormalFragment extends BaseQuestionSuiteFragment {

    /**
     * Binders read this through a supplier each time they check it, so a later change takes effect
     * without rebinding.
     */
    public boolean autoPlayEnabled = true;

    public ViewPager viewPager;
    public EnglishMaterialView materialView;
    public QuestionCollapseView collapseView;
    public LinearLayout container;

    /**
     * The exercise id and suite id travel as fragment arguments so they are restored when the
     * fragment is recreated.
     */
    public static EnglishNormalFragment newInstance(String exerciseId, int suiteId) {
        EnglishNormalFragment fragment = new EnglishNormalFragment();
        fragment.setArguments(newArguments(exerciseId, suiteId));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(parent.getContext());
        // This adds the material's and current page's targets to the panel's own list.
        // materialView is null-checked because it is only assigned in onViewCreated, after
        // createView. A page adds targets only if it implements ScratchTargetProvider.
        collapseView = new QuestionCollapseView(getContext()) {
            @Override
            public List<ScratchTarget> getScratchTargets() {
                List<ScratchTarget> result = super.getScratchTargets();
                if (materialView != null) {
                    result.addAll(materialView.getScratchTargets());
                }
                View child = ViewPagerUtils.getCurrentPageView(getViewPager(EnglishNormalFragment.this));
                if (child instanceof ScratchTargetProvider) {
                    result.addAll(((ScratchTargetProvider) child).getScratchTargets());
                }
                return result;
            }
        };

        ViewUtils.addView(container, collapseView);
        // The dimension is truncated to whole pixels by the int cast.
        collapseView.setCollapsedHeight((int) getResources().getDimension(R.dimen.kyyy_exercise_panel_collapsed_height));
        collapseView.setUpView(ViewUtils.inflateInParent(container, R.layout.kaoyan_english_exercise_question_top_view, false));
        collapseView.setBottomView(ViewUtils.inflateInParent(container, R.layout.kaoyan_english_exercise_question_bottom_view, false));

        return container;
    }

    public static ViewPager getViewPager(EnglishNormalFragment fragment) {
        return fragment.viewPager;
    }

    /**
     * The cast applies before the multiply, so for question types 7 and 8 a 301.5px dimension
     * gives 301*2/3 = 200 by integer division. Other types get the full height.
     */
    public static int getExpandPanelHeight(Context context, Question question) {
        int type = QuestionTypeUtils.getType(question);
        if (type == 7 || type == 8) {
            return (int) context.getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height) * 2 / 3;
        } else {
            return (int) context.getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height);
        }
    }

    @Override
    public void onQuestionSelected(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public int getCurrentIndex() {
        // Falls back to 0 while the pager has not been found yet.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void onSuiteLoaded(final QuestionSuite suite) {
        // Returning early leaves the pager and tabs unbound, so the tabs stay in their layout
        // state.
        if (suite.getMaterial() == null) {
            // nothing to show without material
            return;
        }

        // The first question alone decides the panel height, material mode and tab layout for the
        // whole suite, so the list must not be empty.
        final EnglishQuestion question = suite.getQuestions().get(0);
        boolean isType1 = QuestionTypeUtils.getType(question) == 1;

        collapseView.setDefaultBottomHeight(getExpandPanelHeight(getActivity(), question));
        int normalColor = materialView.getContext().getResources().getColor(R.color.fb_blue);
        int noteNormalBgColor = 0x1A3C7CFC;

        String content = suite.getMaterial().getContent();
        // The question's "cltg" field goes through the same highlight builder as the content and
        // is then passed to the material view as its second text.
        String color = QuestionTypeUtils.getField(question, "cltg");
        String htmlSpannedString = HighlightHtmlBuilder.build(
                question,
                content,
                normalColor,
                normalColor, noteNormalBgColor, normalColor);

        color = HighlightHtmlBuilder.build(
                question,
                color,
                normalColor,
                normalColor, noteNormalBgColor, normalColor);


        materialView.bindMaterial(
                suite,
                false, false,
                item -> questionOwner.getAnswerStore().getAnswer(item),
                QuestionTypeUtils.getMaterialMode(question),
                htmlSpannedString,
                color,
                null,
                index -> {
                    // This is a linear search that maps a tapped show index to a pager position.
                    // The first match wins and selects that page, and it collapses the panel. Only
                    // type-1 suites log the click. If nothing matches, nothing happens.
                    for (int i = 0; i < suite.getQuestionCount(); i++) {
                        if (suite.getQuestions().get(i).getShowIndex() == index) {
                            onQuestionSelected(i);
                            collapseView.collapse();
                            if (isType1) {
                                ClickLogger.log(10017021L);

                            }
                            break;
                        }
                    }
                }
        );

        // The fragment is the lifecycle owner, so the tip stops updating once the fragment is
        // gone. Each new tip rebinds its click handler.
        moduleDescViewModel.getDescLiveDataByIndex(QuestionTypeUtils.getType(question)).observe(this, tip -> {
            materialView.showTip(tip, view -> {
                EnglishExerciseHelper.showDesc(getActivity(), tip, view);
                ClickLogger.log(10017022L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        });

        // Type 101 uses the simpler binder. Other types also pass a callback that refills every
        // material view from the stored answers.
        if (question.getType() == 101) {
            SimplePagerBinder.bind(
                    this,
                    questionOwner,
                    suite,
                    viewPager,
                    () -> autoPlayEnabled
            );
        } else {
            SuitePagerBinder.bind(
                    this,
                    questionOwner,
                    suite,
                    viewPager,
                    indexes -> materialView.fillAllViews(suite, false, false,
                            item -> questionOwner.getAnswerStore().getAnswer(item)),
                    () -> autoPlayEnabled
            );
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The suite-local position becomes a position in the whole exercise, for example
                // start 5 and page 2 post 7. postValue delivers it on the main thread later, not
                // right away.
                getSuiteViewModel(EnglishNormalFragment.this).getCurrentQuestionIndex().postValue(suite.getStartIndexOfTotal() + position);
                ClickLogger.log(10017020L);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        com.vallenix.android.ui.tablayout.TabLayout tabLayout
                = getView().findViewById(isType1 ? R.id.questions_tab2 : R.id.questions_tab);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        collapseView.collapse();

        // The guide is shown only while the fragment is visible to the user, and after a delay so
        // the pager has laid out first.
        if (getUserVisibleHint()) {
            // show the guide shortly after the pager is laid out
            QuestionGuide guide = new QuestionGuide(getActivity());
            viewPager.postDelayed(() -> GuideHelper.show(guide, this.getActivity(), 1), 100);
        }
    }

    /**
     * Gives the page listener access to the question owner, which holds the current question
     * index.
     */
    public static QuestionOwner getSuiteViewModel(EnglishNormalFragment fragment) {
        return fragment.questionOwner;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lookups go through the fragment's root view, which is the container built in
        // createView.
        materialView = getView().findViewById(R.id.question_material_view);
        viewPager = getView().findViewById(R.id.question_viewpager);
    }
}
