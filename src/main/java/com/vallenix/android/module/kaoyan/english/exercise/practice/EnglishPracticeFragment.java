/*
 * Shows one question of an English practice pager and records the user's answer to it.
 * onActivityCreated reads the arguments and gets the activity-scoped SolutionViewModel, then
 * renderSolution either builds this fragment's own view or hands the question to
 * GwyPractiseRender. The English path puts a collapsible view into rootLayout, with the material
 * on top and a question or solution panel below. submitAnswer stores the answer and redraws that
 * panel. The material binding, the translation toggle and the keyword button share the fields set
 * by renderPracticeView, so that method must run before any of them.
 */
package com.vallenix.android.module.kaoyan.english.exercise.practice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.ModuleDescViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishMaterialView;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishQuestionView;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionView;
import com.vallenix.android.module.kaoyan.english.exercise.solution.KeywordsFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionCollapseView;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Response;

import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.AppSchedulers;
import unnamed.BaseQuestionViewModel;
import unnamed.KeywordsViewModel;
import unnamed.BroadcastHelper;
import unnamed.ChoiceUtils;
import unnamed.ClickLogger;
import unnamed.CounterHost;
import unnamed.DensityUtils;
import unnamed.EnglishExerciseHelper;
import unnamed.FragmentResultUtils;
import unnamed.ContentUtils;
import unnamed.GuideHelper;
import unnamed.HighlightHtmlBuilder;
import unnamed.MonitorTarget;
import unnamed.MutableLiveData;
import unnamed.SolutionViewModel;
import unnamed.QuestionGuide;
import unnamed.QuestionTypeUtils;
import unnamed.QuestionTypes;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.SolutionUtils;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewDelegateRegistry;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewUtils;
import unnamed.WrongQuestionApi;

/**
 * 刷题页
 */
public class EnglishPracticeFragment extends FbFragment implements MonitorTarget {

    /**
     * Question id from the arguments; onActivityCreated stops with a toast unless it is above
     * zero.
     */
    public long solutionId;
    public String courseId;
    public boolean removeCorrect;
    /**
     * Start of the answer timer; set in onActivityCreated and reset by visible(), so the submitted
     * time counts from when the page was last shown.
     */
    public long startTime;
    /**
     * Scoped to the activity, so every page of the pager shares the same cached solutions, answers
     * and option states.
     */
    public SolutionViewModel practiceViewModel;

    public LinearLayout rootLayout;
    public QuestionCollapseView collapseView;
    public EnglishMaterialView materialView;
    public LinearLayout containerLayout;
    public ImageView wordsImage;
    public ImageView transImage;

    /**
     * Toggled by the translation button; bindMaterial reads it to pick the text it shows.
     */
    public boolean showTranslation;
    /**
     * Shared by reference with GwyPractiseRender so that invisible() reaches components added
     * there; the copy-on-write list lets components be added while invisible() iterates.
     */
    public List<MonitorTarget> childComponents = new CopyOnWriteArrayList<>();
    /**
     * Set only when one of the keyword-panel observers expanded the collapse view itself, so a
     * later false value collapses it only in that case and never undoes a user's own expand.
     */
    public boolean autoCollapsed = false;

    /**
     * Builds the standard solution arguments and adds the "correct.remove" flag, which
     * onActivityCreated copies into removeCorrect.
     */
    public static Fragment newInstance(String tiCourse, long questionId, String type, boolean removeCorrect) {
        Fragment englishPracticeFragment = new EnglishPracticeFragment();
        Bundle args = BaseSolutionFragment.createArguments(tiCourse, questionId, type, false, false);
        args.putBoolean("correct.remove", removeCorrect);
        englishPracticeFragment.setArguments(args);
        return englishPracticeFragment;
    }

    public final void renderSolution(Solution solution, UserAnswer userAnswer) {
        // A Kaoyan type above zero takes the English layout; any other question goes to
        // GwyPractiseRender, which receives this fragment's state by value and by reference.
        if (QuestionTypeUtils.getKaoyanType(solution) > 0) {
            renderSolutionView(solution, userAnswer);
        } else {
            new GwyPractiseRender(this, rootLayout, courseId, removeCorrect, practiceViewModel, childComponents, startTime).render(solution, userAnswer);
        }
    }

    public final void renderPanel(LinearLayout parent, Solution solution, UserAnswer userAnswer) {
        // The solution panel is used once the stored answer is done, and always for type 101. The
        // unanswered question panel is used otherwise, with a per-type height from getPanelHeight.
        if ((userAnswer != null && userAnswer.isDone()) || isSpecialQuestion(solution)) {
            renderSolutionPanel(parent, solution, userAnswer);
            collapseView.setDefaultBottomHeight((int) getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height));
            collapseView.setBottomHeight((int) getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height));
        } else {
            renderQuestion(parent, solution);
            // Both the default and the current height are set, so that a later reset of the
            // collapse view returns to the height for this panel.
            collapseView.setDefaultBottomHeight(getPanelHeight(getActivity(), solution));
            collapseView.setBottomHeight(getPanelHeight(getActivity(), solution));
        }
    }

    public final void renderSolutionView(Solution solution, UserAnswer userAnswer) {
        // Runs before either render path reads accessories from the solution.
        QuestionTypeUtils.parseAccessories(solution);
        // Writing questions get a full-page solution layout, unless they are type 101, which stays
        // on the practice view.
        if (QuestionTypes.isWriting(solution.getType()) && !isSpecialQuestion(solution)) {
            renderWritingSolution(solution, userAnswer);
        } else {
            renderPracticeView(solution, userAnswer);
        }
        
        ViewDelegateRegistry.register(getActivity(), courseId, null);
        // The guide is shown only when this page is the one the user currently sees, not for pages
        // the pager builds off screen.
        if (getUserVisibleHint()) {
            GuideHelper.show(new QuestionGuide(getActivity()), getActivity(), 1);
        }
    }

    /**
     * The method returns without doing anything when the question or its material is null, and in
     * that case the translation icon is not updated either.
     */
    public final void bindMaterial(EnglishMaterialView materialView, final Question question, final String ramdom) {
        if (question != null && QuestionTypeUtils.getMaterial(question) != null) {
            int textColor = materialView.getContext().getResources().getColor(R.color.fb_blue);
            // The "clyw" accessory text is shown when showTranslation is on; otherwise the
            // material's own content is shown. Both go through the same highlight builder with the
            // same colours.
            String content = showTranslation ? HighlightHtmlBuilder.build(question, ContentUtils.formatContent(ramdom), textColor, textColor, 440171772, textColor) :
                    HighlightHtmlBuilder.build(question, QuestionTypeUtils.getMaterial(question).getContent(), textColor, textColor, 440171772, textColor);
            // The "cltg" accessory is highlighted the same way and passed as the notes.
            String notes = HighlightHtmlBuilder.build(question, QuestionTypeUtils.getAccessoryContent(question, "cltg"), textColor, textColor, 440171772, textColor);

            // The lambda looks up each id's stored answer in the shared view model, so answers
            // already given show up in the material; an id with no answer gives null.
            materialView.bindMaterial(null, true, showTranslation,
                    id -> practiceViewModel.getUserAnswer(id) == null ? null : practiceViewModel.getUserAnswer(id).getAnswer(),
                    QuestionTypeUtils.getSource(question), content, notes, null, null);

            // This is observed on the activity-scoped view model, so the tip updates when the
            // activity's loadDescriptions call finishes, even if that happens after this render.
            // The observer of an earlier render (a translation toggle) is removed first.
            MutableLiveData<String> descLiveData = new ViewModelProviderFactory(getActivity())
                    .get(ModuleDescViewModel.class)
                    .getDescLiveDataByIndex(QuestionTypeUtils.getKaoyanType(question));
            descLiveData.removeObservers(getViewLifecycleOwner());
            // The tip click opens the description for the loaded text and logs the click.
            descLiveData.observe(getViewLifecycleOwner(), altNote -> materialView.showTip(altNote, v -> {
                        EnglishExerciseHelper.showDesc(getActivity(), altNote, v);

                        ClickLogger.log(10017022L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }));
            // The icon follows showTranslation, so each toggle redraws both the text and the icon.
            transImage.setImageResource(showTranslation ? R.drawable.kaoyan_english_exercise_ic_view_trans_pressed : R.drawable.kaoyan_english_exercise_ic_view_trans_normal);
        }
    }

    /**
     * Clears rootLayout and rebuilds everything, so the fields below always point at the views of
     * the current render.
     */
    public final void renderPracticeView(final Solution solution, UserAnswer userAnswer) {
        rootLayout.removeAllViews();
        // Scratch targets are collected from the collapse view itself, then from the material
        // view, then from the first child of containerLayout if that child provides them.
        collapseView = new QuestionCollapseView(getContext()) {
            @Override
            public List<ScratchTarget> getScratchTargets() {
                List<ScratchTarget> targets = super.getScratchTargets();
                // The null check covers calls made before materialView is assigned further down in
                // this method.
                if (EnglishPracticeFragment.getMaterialView(EnglishPracticeFragment.this) != null) {
                    targets.addAll(EnglishPracticeFragment.getMaterialView(EnglishPracticeFragment.this).getScratchTargets());
                }
                View childView = EnglishPracticeFragment.getContainerLayout(EnglishPracticeFragment.this).getChildCount() == 0
                        ? null : EnglishPracticeFragment.getContainerLayout(EnglishPracticeFragment.this).getChildAt(0);
                if (childView instanceof ScratchTargetProvider) {
                    targets.addAll(((ScratchTargetProvider) childView).getScratchTargets());
                }
                return targets;
            }
        };
        ViewUtils.addMatchParent(rootLayout, collapseView);
        collapseView.setCollapsedHeight((int) getResources().getDimension(R.dimen.kyyy_exercise_panel_collapsed_height));

        // The top and bottom layouts have to be attached to the collapse view, which sits in
        // rootLayout, before the findViewById calls below can find their children through
        // getView().
        collapseView.setUpView(ViewUtils.inflateInParent(rootLayout, R.layout.kaoyan_english_exercise_question_top_view, false));
        collapseView.setBottomView(ViewUtils.inflateInParent(rootLayout, R.layout.kaoyan_english_exercise_brower_question_bottom_view, false));

        materialView = getView().findViewById(R.id.question_material_view);
        wordsImage = getView().findViewById(R.id.view_words);
        transImage = getView().findViewById(R.id.view_trans);
        containerLayout = getView().findViewById(R.id.question_container);

        final String ramdom = QuestionTypeUtils.getAccessoryContent(solution, "clyw");
        bindMaterial(materialView, solution, ramdom);
        // The translation button is hidden when the question has no "clyw" text, so the toggle can
        // never switch to empty content.
        transImage.setVisibility(StringUtils.isEmpty(ramdom) ? View.GONE : View.VISIBLE);
        transImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTranslation = !showTranslation;
                bindMaterial(materialView, solution, ramdom);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 单词面板弹出或全屏时收起题干，关闭后再展开
        final KeywordsViewModel stateViewModel = new ViewModelProviderFactory(getActivity()).get(KeywordsViewModel.class);
        // The same logic runs for the keyword panel and for full-screen mode, and both share
        // autoCollapsed. The first false value from either one undoes an expansion that either one
        // caused.
        stateViewModel.getWordsLiveData().observe(getViewLifecycleOwner(), bottomShown -> {
            if (bottomShown && !collapseView.isExpanded()) {
                autoCollapsed = true;
                collapseView.expand();
            } else if (!bottomShown && autoCollapsed) {
                autoCollapsed = false;
                collapseView.collapse();
            }
            wordsImage.setImageResource(bottomShown ? R.drawable.kaoyan_english_exercise_ic_view_words_pressed : R.drawable.kaoyan_english_exercise_ic_view_words_normal);
        });
        stateViewModel.getPanelLiveData().observe(getViewLifecycleOwner(), fullScreen -> {
            if (fullScreen && !collapseView.isExpanded()) {
                autoCollapsed = true;
                collapseView.expand();
            } else if (!fullScreen && autoCollapsed) {
                autoCollapsed = false;
                collapseView.collapse();
            }
        });

        final KeywordAccessory.KeyWord[] kw = QuestionTypeUtils.getKeywords(solution);
        // The keyword button is hidden when the question has no keywords.
        wordsImage.setVisibility(StringUtils.isEmptyArray(kw) ? View.GONE : View.VISIBLE);
        wordsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                for (KeywordAccessory.KeyWord key : kw) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(key.getWordId());
                }
                // Adds the keywords fragment over the whole activity content. The true value
                // posted next reaches the observer above, which expands the collapse view.
                FragmentResultUtils.addFragment(getFragmentManager(), KeywordsFragment.newInstance(courseId, kw), android.R.id.content, 0, false);
                stateViewModel.getWordsLiveData().postValue(Boolean.TRUE);

                ClickLogger.log(10017007L, "course", courseId, "type", QuestionTypeUtils.getTypeName(solution));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs last because renderPanel sets heights on collapseView and fills containerLayout,
        // and both are assigned above.
        renderPanel(containerLayout, solution, userAnswer);
    }

    public final void renderQuestion(final LinearLayout parent, final Solution solution) {
        parent.removeAllViews();
        EnglishQuestionView qv = new EnglishQuestionView(parent.getContext());
        // The answer is submitted as soon as a choice changes, but only for single-choice and
        // true/false questions; for other types, choosing an option never submits from this view.
        qv.render(solution, null, null, choices -> {
            if (QuestionTypes.isSingleChoice(solution.type) || QuestionTypes.isTrueOrFalse(solution.type)) {
                submitAnswer(parent, solution, new ChoiceAnswer(ChoiceUtils.toChoiceString(choices)));
            }
        }, question -> Boolean.TRUE);
        parent.addView(qv);
    }

    /**
     * The last predicate makes type 101 questions render without the part it controls; all other
     * questions render with it.
     */
    public final void renderSolutionPanel(LinearLayout parent, Solution solution, UserAnswer userAnswer) {
        parent.removeAllViews();
        EnglishSolutionView sv = new EnglishSolutionView(parent.getContext());
        sv.setSolution(this, courseId, solution, userAnswer, null, false, false,
                question -> Boolean.TRUE,
                question -> !isSpecialQuestion(question));
        parent.addView(sv);
    }

    public final void renderWritingSolution(Solution solution, UserAnswer userAnswer) {
        rootLayout.removeAllViews();
        // The writing layout replaces everything in rootLayout; the collapse view and the material
        // fields are not rebuilt on this path.
        View layout = ViewUtils.inflateInParent(rootLayout, R.layout.kaoyan_english_exercise_solution_writing_fragment, false);
        ViewUtils.addMatchParent(rootLayout, layout);

        UbbView desc = getView().findViewById(R.id.desc_ubb);
        desc.setUbb(solution.getContent());
        ViewHelper helper = new ViewHelper(getView());
        helper.setText(R.id.source, String.format(Locale.getDefault(), "来源：%s", QuestionTypeUtils.getSource(solution)));

        EnglishSolutionView sv = getView().findViewById(R.id.solution_view);
        // The solution, answer and status are read from the view model by id rather than taken
        // from the arguments, so they reflect what the view model currently holds.
        sv.setSolution(this, courseId, practiceViewModel.getSolution(solution.getId()), practiceViewModel.getUserAnswer(solution.getId()),
                practiceViewModel.getQuestionStatus(solution.getId()),
                false, false,
                question -> SolutionUtils.getSolutionDesc(question),
                question -> Boolean.FALSE);
    }

    /**
     * Records the answer, redraws the panel, and may remove the question from the wrong-question
     * list.
     */
    public final void submitAnswer(LinearLayout solutionParent, Solution solution, Answer answer) {
        UserAnswer userAnswer = new UserAnswer();
        userAnswer.questionId = solution.id;
        // Elapsed milliseconds become whole seconds, rounded up: 2500 ms gives 2.5, which gives 3.
        // Any time under a second but above zero gives 1.
        userAnswer.time = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / 1000.0f);
        userAnswer.answer = answer;
        practiceViewModel.saveUserAnswer(solution.id, userAnswer);

        // The saved answer is passed straight in, so renderPanel switches to the solution panel
        // once the answer counts as done.
        renderPanel(solutionParent, solution, userAnswer);

        /* 答对后从错题本中移除 */
        if (removeCorrect && (answer != null && answer.isAnswered() && answer.isCorrect(solution.correctAnswer))) {
            ApiFactory.getInstance().create(ApiUrls.getBaseUrl(courseId), WrongQuestionApi.class)
                    .deleteWrongQuestion(solution.id)
                    .subscribeOn(AppSchedulers.background())
                    .observeOn(AppSchedulers.background())
                    .subscribe(new ApiObserver<Response<Void>>() {
                        @Override
                        public void onSuccess(Response<Void> response) {
                            // Sent only when the delete succeeds, so that lists of wrong questions
                            // can refresh.
                            BroadcastHelper.getInstance().sendBroadcast("question.wrong.changed");
                        }
                    });
        }
    }

    @Override
    public void invisible() {
        // Forwards the hidden state to every component registered by the renderers.
        for (MonitorTarget child : childComponents) {
            child.invisible();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare vertical container; all content is added later by the render methods, each of
        // which clears it first.
        rootLayout = new LinearLayout(container.getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            courseId = getArguments().getString(BaseSolutionFragment.KEY_TI_COURSE);
            solutionId = getArguments().getLong(BaseSolutionFragment.KEY_QUESTION_ID);
            getArguments().getString(BaseSolutionFragment.KEY_TYPE);
            removeCorrect = getArguments().getBoolean("correct.remove");
        }
        // Without a course or a positive question id nothing is loaded or rendered, and a toast is
        // shown instead.
        if (StringUtils.isEmpty(courseId) || solutionId <= 0) {
            ToastUtils.showShort("Illegal param!");
            return;
        }

        // The activity must supply the pager's question ids for the view model factory; with any
        // other host the page stays empty.
        if (!(getActivity() instanceof CounterHost)) {
            return;
        }
        startTime = System.currentTimeMillis();
        practiceViewModel = new ViewModelProviderFactory(getActivity(),
                new BaseQuestionViewModel.Factory(courseId, ((CounterHost) getActivity()).getQuestionIds())).get(SolutionViewModel.class);
        // A cached solution renders at once with its stored answer. Otherwise the fragment
        // observes the load and renders with a null answer when the solution arrives.
        if (practiceViewModel.getSolution(solutionId) != null) {
            renderSolution(practiceViewModel.getSolution(solutionId), practiceViewModel.getUserAnswer(solutionId));
        } else {
            practiceViewModel.getSolutionData(solutionId).observe(getViewLifecycleOwner(), solution -> renderSolution(solution, null));
            practiceViewModel.loadSolution(solutionId);
        }
    }

    @Override
    public void visible() {
        // Restarting the timer here means time spent on other pages is not counted toward this
        // answer.
        startTime = System.currentTimeMillis();
    }

    /**
     * Static accessors used by the anonymous collapse view to reach this fragment's current views.
     */
    public static EnglishMaterialView getMaterialView(EnglishPracticeFragment fragment) {
        return fragment.materialView;
    }

    public static LinearLayout getContainerLayout(EnglishPracticeFragment fragment) {
        return fragment.containerLayout;
    }

    /**
     * Chooses the panel height for unanswered questions. Kaoyan type 6 gets a fixed 150 dp. Types
     * 7 and 8 get two thirds of the expand height, using integer math, so 301 px gives 602 / 3 =
     * 200 px. Every other type gets the full expand height.
     */
    public static int getPanelHeight(Context context, Question question) {
        int kaoyanQuestionType = QuestionTypeUtils.getKaoyanType(question);
        if (kaoyanQuestionType == 6) {
            return DensityUtils.dpToPx(150);
        }
        return kaoyanQuestionType == 7 || kaoyanQuestionType == 8 ?
                ((int) context.getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height)) * 2 / 3
                : (int) context.getResources().getDimension(R.dimen.kyyy_exercise_panel_expand_height);
    }

    /**
     * True only for question type 101; renderPanel, renderSolutionView and renderSolutionPanel
     * check it.
     */
    public static boolean isSpecialQuestion(Question question) {
        return question.getType() == 101;
    }
}
