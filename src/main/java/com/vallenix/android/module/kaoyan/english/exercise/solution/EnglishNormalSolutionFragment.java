/*
 * Shows a normal reading-type solution: a collapsible panel with the passage on top and a
 * ViewPager holding one EnglishSolutionView per question. createView builds the panel and
 * onViewCreated looks up its views. The base class then calls showSuite, which wires the pager,
 * the tabs, the translation toggle, the keyword button and the first-use guide. The current
 * absolute question position is shared through SolutionState's position LiveData. Panel expansion
 * is driven by the activity's KeywordsViewModel. The field panelExpanded records whether those
 * observers opened the panel.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishMaterialView;
import com.vallenix.android.question.common.view.QuestionCollapseView;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AnswerUtils;
import unnamed.ClickLogger;
import unnamed.ContentUtils;
import unnamed.EnglishExerciseHelper;
import unnamed.FragmentResultUtils;
import unnamed.GuideHelper;
import unnamed.GuideUtils;
import unnamed.HighlightHtmlBuilder;
import unnamed.KeywordsViewModel;
import unnamed.QuestionGuide;
import unnamed.PointProvider;
import unnamed.QuestionTypeUtils;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.SolutionState;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewPagerUtils;
import unnamed.ViewUtils;

/**
 * 对应正常的解析显示
 */
public class EnglishNormalSolutionFragment extends BaseEnglishSolutionFragment {

    public LinearLayout rootLayout;
    public QuestionCollapseView collapsePanel;

    public EnglishMaterialView materialView;
    public ViewPager viewPager;
    public ImageView wordsButton;
    public ImageView translationButton;

    /**
     * Set only when a KeywordsViewModel observer expands the panel, so the observers collapse only
     * a panel they opened themselves.
     */
    public boolean panelExpanded = false;
    public boolean translationShown;

    public static EnglishNormalSolutionFragment newInstance(String coursePrefix, int suitePosition) {
        EnglishNormalSolutionFragment fragment = new EnglishNormalSolutionFragment();
        fragment.setArguments(BaseEnglishSolutionFragment.createArguments(coursePrefix, suitePosition));
        return fragment;
    }

    @Override
    public void showSuite(final QuestionSuite suite) {
        // Without material, nothing is wired: the pager keeps no adapter and the buttons get no
        // listeners.
        if (suite.getMaterial() == null) {
            return;
        }

        // The provider lambda hands each page this fragment at bind time instead of storing it in
        // the adapter.
        viewPager.setAdapter(new SolutionPagerAdapter(() -> this, coursePrefix, suite.getQuestions(), questionOwner));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posts the position across all suites, not within this one; a suite starting at 5
                // with page 2 selected posts 7.
                questionOwner.getPositionLiveData().postValue(suite.getStartIndexOfTotal() + position);
                ClickLogger.log(10017020L);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        final EnglishQuestion firstQuestion = suite.getQuestions().get(0);
        // Question type 1 uses the second tab strip (questions_tab2); every other type uses
        // questions_tab.
        boolean isCompact = QuestionTypeUtils.getQuestionType(firstQuestion) == 1;
        TabLayout tabLayout = getView().findViewById(isCompact ? R.id.questions_tab2 : R.id.questions_tab);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        // The panel always starts collapsed when a suite is shown.
        collapsePanel.collapse();

        // The translation comes from the first question's "clyw" accessory. An empty value hides
        // the translation button, so the toggle can never be reached without a translation.
        final String translationContent = QuestionTypeUtils.getAccessoryContent(firstQuestion, "clyw");
        renderMaterial(materialView, suite, translationContent);
        translationButton.setVisibility(StringUtils.isEmpty(translationContent) ? View.GONE : View.VISIBLE);
        translationButton.setOnClickListener(view -> {
            // Flips the mode and re-renders the whole material, which also swaps the button icon
            // inside renderMaterial.
            translationShown = !translationShown;
            renderMaterial(materialView, suite, translationContent);
            ClickLogger.log(10017006L, "course", coursePrefix, "type", QuestionTypeUtils.getTypeName(firstQuestion));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        KeywordsViewModel solutionViewModel = new ViewModelProviderFactory(getActivity()).get(KeywordsViewModel.class);
        solutionViewModel.getWordsLiveData().observe(this, expanded -> {
            // Example: words becomes true while the panel is collapsed, so the panel expands and
            // the flag is set; a later false collapses it and clears the flag. If the user had
            // already expanded the panel, the flag stays false and a later false leaves the panel
            // open.
            if (expanded && !collapsePanel.isExpanded()) {
                panelExpanded = true;
                collapsePanel.expand();
            } else if (!expanded && panelExpanded) {
                panelExpanded = false;
                collapsePanel.collapse();
            }
            // The icon follows the posted value even when the panel state does not change.
            wordsButton.setImageResource(expanded ? R.drawable.kaoyan_english_exercise_ic_view_words_pressed :
                    R.drawable.kaoyan_english_exercise_ic_view_words_normal);
        });
        // 监听是否需要弹出收起
        solutionViewModel.getPanelLiveData().observe(this, expanded -> {
            // Same expand and collapse rule as the words observer, but without touching the words
            // icon.
            if (expanded && !collapsePanel.isExpanded()) {
                panelExpanded = true;
                collapsePanel.expand();
            } else if (!expanded && panelExpanded) {
                panelExpanded = false;
                collapsePanel.collapse();
            }
        });
        // Keywords come only from the first question of the suite, and an empty array hides the
        // button.
        final KeywordAccessory.KeyWord[] keyWords = QuestionTypeUtils.getKeyWords(suite.getQuestions().get(0));
        wordsButton.setVisibility(StringUtils.isEmptyArray(keyWords) ? View.GONE : View.VISIBLE);
        wordsButton.setOnClickListener(view -> {
            StringBuilder sb = new StringBuilder();
            for (KeywordAccessory.KeyWord keyWord : keyWords) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(keyWord.getWordId());
            }
            // The keyword list is placed over the activity's content area, then TRUE is posted so
            // the words observer expands the panel and shows the pressed icon.
            FragmentResultUtils.addFragment(getFragmentManager(), KeywordsFragment.newInstance(coursePrefix, keyWords),
                    android.R.id.content, 0, false);
            solutionViewModel.getWordsLiveData().postValue(Boolean.TRUE);

            ClickLogger.log(10017007L, "course", coursePrefix, "type", QuestionTypeUtils.getTypeName(firstQuestion));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The guide appears only when this page is visible to the user. It runs 100 ms later on
        // the pager's handler and points at the words and translation buttons.
        if (getUserVisibleHint()) {
            QuestionGuide guideView = new QuestionGuide(getActivity());
            viewPager.postDelayed(() -> {
                GuideHelper.show(guideView, getActivity(), 1);
                GuideUtils.addWordsGuide(guideView, wordsButton);
                GuideUtils.addTranslationGuide(guideView, translationButton);
            }, 100L);
        }
    }

    /**
     * Renders either the translation or the original passage through HighlightHtmlBuilder,
     * together with the "cltg" analysis of the first question. It then binds both into the
     * material view, with a callback that maps a tapped question number to its pager page. It
     * depends on translationShown and on moduleDescViewModel having been set by onActivityCreated.
     */
    public final void renderMaterial(EnglishMaterialView materialView,
                                     QuestionSuite suite,
                                     final String translationContent) {
        final EnglishQuestion firstQuestion = suite.getQuestions().get(0);
        int color = materialView.getContext().getResources().getColor(R.color.fb_blue);
        // The translation is passed through ContentUtils.formatContent first; the original
        // material content is used as it stands. Both calls use the same highlight arguments.
        String materialContent = translationShown ?
                HighlightHtmlBuilder.build(firstQuestion, ContentUtils.formatContent(translationContent), color, color, 440171772, color)
                :
                HighlightHtmlBuilder.build(firstQuestion, suite.getMaterial().getContent(), color, color, 440171772, color);
        String analyze = HighlightHtmlBuilder.build(firstQuestion, QuestionTypeUtils.getAccessoryContent(firstQuestion, "cltg"), color, color, 440171772, color);

        materialView.bindMaterial(suite, true,
                translationShown, questionId -> questionOwner.getUserAnswer(questionId) == null ? null : questionOwner.getUserAnswer(questionId).getAnswer(),
                QuestionTypeUtils.getMaterialStyle(firstQuestion),
                materialContent,
                analyze,
                null,
                index -> {
                    // Maps the tapped show index to a page. With show indices 21, 22 and 23,
                    // tapping 22 matches i = 1, selects page 1 and collapses the panel. An index
                    // with no match does nothing.
                    for (int i = 0; i < suite.getQuestionCount(); i++) {
                        if (suite.getQuestions().get(i).getShowIndex() == index) {
                            selectQuestion(i);
                            collapsePanel.collapse();
                            break;
                        }
                    }
                });

        // The observer of an earlier render is removed first, so each translation toggle keeps one
        // subscription for the tip.
        moduleDescViewModel.getDescLiveDataByIndex(QuestionTypeUtils.getQuestionType(firstQuestion)).removeObservers(this);
        moduleDescViewModel.getDescLiveDataByIndex(QuestionTypeUtils.getQuestionType(firstQuestion)).observe(this, desc -> {
            // Each description update replaces the tip; tapping it opens the description and logs
            // the click.
            materialView.showTip(desc, view -> {
                EnglishExerciseHelper.showDesc(getActivity(), desc, view);
                ClickLogger.log(10017022L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        });

        // Runs on every render, so the icon always matches translationShown after a toggle.
        translationButton.setImageResource(translationShown ? R.drawable.kaoyan_english_exercise_ic_view_trans_pressed :
                R.drawable.kaoyan_english_exercise_ic_view_trans_normal);
    }

    @Override
    public void selectQuestion(int questionIndex) {
        // A call before onViewCreated, when the pager is still null, is ignored.
        if (viewPager != null) {
            viewPager.setCurrentItem(questionIndex);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(container.getContext());

        // Collects scratch targets from the panel itself, the material view and the current pager
        // page when that page provides any. Each source is added only if it exists at call time.
        collapsePanel = new QuestionCollapseView(getContext()) {
            @Override
            public List<ScratchTarget> getScratchTargets() {
                List<ScratchTarget> targetList = super.getScratchTargets();
                if (materialView != null) {
                    targetList.addAll(materialView.getScratchTargets());
                }
                View selectedView = ViewPagerUtils.getCurrentPageView(viewPager);
                if (selectedView instanceof ScratchTargetProvider) {
                    targetList.addAll(((ScratchTargetProvider) selectedView).getScratchTargets());
                }
                return targetList;
            }
        };
        ViewUtils.addView(rootLayout, collapsePanel);

        // Dimension values are cast to int, so fractional pixels are dropped.
        collapsePanel.setCollapsedHeight((int) getResources().getDimension(R.dimen.kyyy_exercise_panel_collapsed_height));
        collapsePanel.setDefaultBottomHeight((int) getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height));
        // The top and bottom layouts are inflated without being attached and then handed to the
        // panel. The views looked up in onViewCreated come from these layouts.
        View topView = ViewUtils.inflateInParent(rootLayout, R.layout.kaoyan_english_exercise_question_top_view, false);
        collapsePanel.setUpView(topView);

        View bottomView = ViewUtils.inflateInParent(rootLayout, R.layout.kaoyan_english_exercise_question_bottom_view, false);
        collapsePanel.setBottomView(bottomView);

        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups must finish before showSuite runs, since showSuite uses every one of these
        // views without null checks.
        materialView = getView().findViewById(R.id.question_material_view);
        viewPager = getView().findViewById(R.id.question_viewpager);
        wordsButton = getView().findViewById(R.id.view_words);
        translationButton = getView().findViewById(R.id.view_trans);
    }

    public int getCurrentQuestionIndex() {
        // Reports page 0 while the pager does not yet exist.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, the absolute position is posted again so the shared
        // position matches this suite. Before the view exists or onActivityCreated has set the
        // owner, nothing is posted.
        if (isVisibleToUser && getView() != null && questionOwner != null) {
            QuestionSuite suite = questionOwner.getSuite(suitePosition);
            if (suite != null) {
                questionOwner.getPositionLiveData().postValue(suite.getStartIndexOfTotal() + getCurrentQuestionIndex());
            }
        }
    }

    /**
     * Builds one EnglishSolutionView per question, added straight to the container. The view
     * itself serves as the page key, which isViewFromObject compares by identity.
     */
    public static class SolutionPagerAdapter extends PagerAdapter {

        public PointProvider<Fragment> fragmentProvider;
        public String prefix;
        public List<EnglishQuestion> questions;
        public SolutionState owner;

        public SolutionPagerAdapter(PointProvider<Fragment> fragmentProvider, String prefix, List<EnglishQuestion> questions, SolutionState owner) {
            this.fragmentProvider = fragmentProvider;
            this.prefix = prefix;
            this.questions = questions;
            this.owner = owner;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null or empty question list gives zero pages.
            return StringUtils.isEmptyList(questions) ? 0 : questions.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title uses the question's show index, so 21 yields "21题".
            return String.format("%d题", questions.get(position).getShowIndex());
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            EnglishQuestion question = questions.get(position);
            // A fresh view is created each time the pager asks for this page. Its data is looked
            // up in the owner by question id.
            EnglishSolutionView solutionView = new EnglishSolutionView(container.getContext());

            solutionView.setSolution(fragmentProvider.get(), prefix, owner.getSolution(question.getId()),
                    owner.getUserAnswer(question.getId()),
                    owner.getExtra(question.getId()),
                    false, false,
                    question1 -> AnswerUtils.getCorrectAnswer(question1),
                    question1 -> true);
            container.addView(solutionView);
            return solutionView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every page rebuild when notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
