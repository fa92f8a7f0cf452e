/*
 * Builds the ordered lists of ViewHolderItem cards that make up a question's solution page.
 * createSolutionCards wraps a Solution in a RenderContext and a ContentRenderContext. It then
 * hands off to createCardsForQuestionType, which tries a fixed chain of card types and falls back
 * to createQuestionCards. createFragmentCardsLegacy assembles the explanation part of the page and
 * calls addTeacherSections and addCompositionSections, which add cards only when the report object
 * has the matching type. Section content is mostly built lazily through
 * AbstractCategory.createView or UbbViewBuilder, so data is read when a view is created, not when
 * the list is built.
 */
package com.vallenix.android.gwy.question.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.LawAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.StageKeypointAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ScoreAnalysisRender;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.fragment.KeypointFragment;
import com.vallenix.android.question.common.fragment.LawFragment;
import com.vallenix.android.question.common.render.MemberGroupRender;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.question.common.render.MnmsRender;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.TxyVideoRender;
import com.vallenix.android.question.common.render.YpdtRender;
import com.vallenix.android.question.common.render.primemanual.analysis.ui.ShenlunManualCommentSolutionView;
import com.vallenix.android.question.common.render.primemanual.analysis.ui.ShenlunManualContentView;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.solution.CompositionAnalysisView;
import com.vallenix.android.question.common.view.solution.WritingAnswerView;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AbstractCategory;
import unnamed.AccessoryHelper;
import unnamed.AccessoryUtils;
import unnamed.ListUtils2;
import unnamed.AccountManager;
import unnamed.AnalysisCard;
import unnamed.ArgumentAnalysisCard;
import unnamed.ArgumentQuestionCard;
import unnamed.BaseCardView;
import unnamed.CollectionUtils;
import unnamed.ContextUtils2;
import unnamed.ContentRenderContext;
import unnamed.ComposedItem;
import unnamed.CounterHost;
import unnamed.DensityUtils;
import unnamed.DefaultMaterialFactory;
import unnamed.DividerCardContainer;
import unnamed.QuestionTypeUtils2;
import unnamed.FragmentResultUtils;
import unnamed.GuideCard;
import unnamed.KeypointSection;
import unnamed.LawCard;
import unnamed.MarkRenderer;
import unnamed.MaterialCard;
import unnamed.MatchAnswerRender;
import unnamed.PanelContainerView;
import unnamed.PrimeManualAnswerRender;
import unnamed.QuestionDescView;
import unnamed.QuestionTypeChecks;
import unnamed.QuestionTypes;
import unnamed.QuestionViews;
import unnamed.RenderContext;
import unnamed.MonitorTarget;
import unnamed.ResourceLoader;
import unnamed.Router;
import unnamed.ScoreCard;
import unnamed.SimpleQuestionCard;
import unnamed.Solution1v1CardView;
import unnamed.SpecialAnswerCard;
import unnamed.SpecialCard;
import unnamed.StageKeypointCard;
import unnamed.StringUtils2;
import unnamed.TextCard;
import unnamed.ViewHolderItem;
import unnamed.ViewUtils;
import unnamed.ChoiceQuestionCard;
import unnamed.ReadingCard;
import unnamed.QuestionSolutionRender;
import unnamed.UbbViewBuilder;
import unnamed.ComplexQuestionCard;

/**
 * Stateless static helpers; the card-building methods append to or return a list whose order is
 * the order the cards are shown in.
 */
public class SolutionRenderUtils {
    // 占位作答：传入它时不展示「我的作答」
    public static final UserAnswer PLACEHOLDER_ANSWER = new UserAnswer() {
        {
            // Runs in the anonymous subclass's instance initializer, once, when the static field
            // is initialised.
            setTime(-1);
        }
    };

    /**
     * Shortcut used by addTeacherSections; it passes the same collapse listener and flags that the
     * other plain sections in this file use, so these sections look and behave alike.
     */
    public static void addSection(List<ViewHolderItem> cards, final Context context, final String title, final ViewHolderItem card) {
        cards.add(new SectionRender(context, title, card, new SectionRender.HideCollapseListener(), true, false));
    }

    /**
     * Adds nothing unless o is a QuestionAnalysis whose exerciseAnalysis and compositionAnalysis
     * are both non-null; a null o fails the instanceof test and is a no-op. Each of the two
     * sections is added only when its own paragraph list is non-empty, and the analysis section
     * always comes before the suggestion section.
     */
    public static void addCompositionSections(final Context context, Object o, List<ViewHolderItem> cards) {
        if (o instanceof QuestionAnalysis) {
            ExerciseAnalysis analysis = ((QuestionAnalysis) o).exerciseAnalysis;
            if (analysis != null) {
                ExerciseAnalysis.CompositionAnalysis composition = analysis.compositionAnalysis;
                if (composition != null) {
                    if (CollectionUtils.isNotEmpty(composition.analyseParagraphDetails)) {
                        // The anonymous category captures composition and reads the paragraph list
                        // only when createView runs, so the view is built lazily when the section
                        // is shown.
                        cards.add(new SectionRender(context, "分数分析", new AbstractCategory() {
                            @Override
                            public View createView() {
                                CompositionAnalysisView analysisView = new CompositionAnalysisView(context);
                                analysisView.showParagraphs(composition.analyseParagraphDetails);
                                return analysisView;
                            }
                        }, new SectionRender.HideCollapseListener(), true, false));
                    }
                    if (CollectionUtils.isNotEmpty(composition.suggestionParagraphDetails)) {
                        cards.add(new SectionRender(context, "提升建议", new AbstractCategory() {
                            @Override
                            public View createView() {
                                CompositionAnalysisView suggestionView = new CompositionAnalysisView(context);
                                suggestionView.showParagraphs(composition.suggestionParagraphDetails);
                                return suggestionView;
                            }
                        }, new SectionRender.HideCollapseListener(), true, false));
                    }
                }
            }
        }
    }

    /**
     * The four review sections are added for every PrimeManualUserAnswer, and whether each has
     * content is decided later in createView. The annotation section is different: it is added
     * only when the comments are non-empty at build time.
     */
    public static void addTeacherSections(final Context context, Object o, List<ViewHolderItem> cards) {
        if (!(o instanceof PrimeManualUserAnswer)) {
            return;
        }

        final PrimeManualUserAnswer answer = (PrimeManualUserAnswer) o;
        addSection(cards, context, "老师点评", new AbstractCategory() {
            @Override
            public View createView() {
                // Both conditions are needed: an unreviewed answer shows nothing even if the text
                // is filled in, and a reviewed answer with empty text also returns null.
                if (answer.isReview() && !StringUtils2.isEmpty(answer.getAdvantage())) {
                    ShenlunManualContentView view = new ShenlunManualContentView(context);
                    view.loadContent(answer.getTeacherId(), answer.getAdvantage());
                    return view;
                }
                return null;
            }
        });
        addSection(cards, context, "问题详解", new AbstractCategory() {
            @Override
            public View createView() {
                if (answer.isReview() && !StringUtils2.isEmpty(answer.getDisadvantage())) {
                    ShenlunManualContentView view = new ShenlunManualContentView(context);
                    view.loadContent(answer.getTeacherId(), answer.getDisadvantage());
                    return view;
                }
                return null;
            }
        });
        addSection(cards, context, "题目分析", new AbstractCategory() {
            @Override
            public View createView() {
                if (answer.isReview() && !StringUtils2.isEmpty(answer.getQuestionAnalysis())) {
                    ShenlunManualContentView view = new ShenlunManualContentView(context);
                    view.loadContent(answer.getTeacherId(), answer.getQuestionAnalysis());
                    return view;
                }
                return null;
            }
        });
        addSection(cards, context, "整体分析", new AbstractCategory() {
            @Override
            public View createView() {
                if (answer.isReview() && !StringUtils2.isEmpty(answer.getGlobalAnalysis())) {
                    ShenlunManualContentView view = new ShenlunManualContentView(context);
                    view.loadContent(answer.getTeacherId(), answer.getGlobalAnalysis());
                    return view;
                }
                return null;
            }
        });

        // This outer check decides whether the card exists at all; the check inside createView
        // repeats the emptiness test and adds the isReview condition, so an unreviewed answer with
        // comments still gets the section, but no view.
        if (!StringUtils2.isEmpty(answer.getAnswerComments())) {
            addSection(cards, context, "参考答案批注", new AbstractCategory() {
                @Override
                public View createView() {
                    if (answer.isReview() && !StringUtils2.isEmpty(answer.getAnswerComments())) {
                        ShenlunManualCommentSolutionView view = new ShenlunManualCommentSolutionView(context);
                        // Both scores stay 0 when no analysis is attached; for example, a null
                        // attachedQuestionAnalysis leads to bindAnswer(answer, 0, 0) and no UBB
                        // handler is set.
                        double score = 0;
                        QuestionAnalysis analysis = answer.attachedQuestionAnalysis;
                        if (analysis != null) {
                            score = analysis.getScore();
                        }
                        double pScore = 0;
                        if (analysis != null) {
                            pScore = analysis.getDPresetScore();
                        }

                        view.bindAnswer(answer, score, pScore);
                        if (analysis != null) {
                            // The mark store key is built from the question id, for example 42
                            // gives "reference_answer_annotation_42", so stored annotations are
                            // kept per question.
                            view.setUbbHandler(new UbbMarkProcessor(ContextUtils2.getActivity(context), new UbbMarkProcessor.StoredMarkStore(
                                    String.format("reference_answer_annotation_%s", analysis.getQuestionId()))), null);
                        }
                        return view;
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Always starts with the question description card, then an accessory card if one is
     * supported, then cards chosen by whether the question counts as a writing type. Returns a new
     * LinkedList; a null userAnswer is allowed and means no answer.
     */
    public static List<ViewHolderItem> createQuestionCards(FragmentActivity activity,
                                                         Question question,
                                                         Object userQuestionReport,
                                                         ViewGroup scrollContainer,
                                                         UserAnswer userAnswer,
                                                         ContentRenderContext context) {
        // A null userAnswer yields a null answer, which the card constructors below receive as is.
        Answer answer = userAnswer == null ? null : userAnswer.getAnswer();
        List<ViewHolderItem> cards = new LinkedList<>();
        // 10dp, used only as the all-round padding of the ScoreCard.
        int padding = DensityUtils.dp(10);

        // The render is keyed by the question id and the description key derived from that same
        // id, so the description content has its own render per question.
        ViewHolderItem questionType = new QuestionDescView(activity, question, answer,
                scrollContainer, context.createRender(question.getId(), QuestionDescPanel.getDescKey(question.getId())));
        // The decorator runs on the created view and sets paddings of 20dp and 15dp on it.
        questionType.setDecorator(view -> ViewUtils.setPadding(view,
                DensityUtils.dp(20),
                DensityUtils.dp(15),
                DensityUtils.dp(20),
                DensityUtils.dp(15)));
        cards.add(questionType);

        // Only when an accessory card follows does the description card get extra spacing. The
        // accessory decorator adds 14dp to whatever bottom padding the view already has, then sets
        // up the accessory view with a render factory keyed by question id and accessory type.
        if (AccessoryUtils.supports(question.getType(), question.getAccessories())) {
            questionType.setExtraSpacing(true);
            ViewHolderItem card = new AccessoryUtils(activity, question.type, question.accessories, answer, question.getCorrectAnswer());
            card.setDecorator(view -> {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + DensityUtils.dp(14));
                AccessoryUtils.setupAccessoryView(view, question, scrollContainer, type -> context.createRender(question.getId(), type));
            });
            cards.add(card);
        }

        // True when the type is objective or subjective by QuestionTypeChecks, or when the user's
        // answer is a WritingAnswer whatever the question type.
        boolean isWritingType = QuestionTypeChecks.isObjective(question.type) ||
                QuestionTypeChecks.isSubjective(question.type) ||
                answer instanceof WritingAnswer;
        if (isWritingType) {
            // A QuestionAnalysis report takes precedence over the placeholder test, so the
            // analysis card is added even when PLACEHOLDER_ANSWER was passed. The score analysis
            // section follows only if qa.scoreAnalysis is non-null.
            if (userQuestionReport instanceof QuestionAnalysis) {
                QuestionAnalysis qa = (QuestionAnalysis) userQuestionReport;
                cards.add(new AnalysisCard(activity, new SectionRender.HideCollapseListener(), true, true, true, answer, qa, scrollContainer));
                if (qa.scoreAnalysis != null) {
                    cards.add(new SectionRender(activity, "得分分析", new ScoreAnalysisRender(activity, qa), new SectionRender.HideCollapseListener(), true, true, true));
                }
            } else if (userAnswer != PLACEHOLDER_ANSWER) {
                // Null when the report is neither a QuestionAnalysis nor a WritingAnalysis; it is
                // handed to render as is.
                WritingAnalysis writingAnalysis = userQuestionReport instanceof WritingAnalysis ? (WritingAnalysis) userQuestionReport : null;
                cards.add(new SectionRender(activity, "我的作答", new AbstractCategory() {
                    @Override
                    public View createView() {
                        WritingAnswerView answerView = new WritingAnswerView(activity);
                        // This cast runs only when the view is created, not when the card is
                        // added. If the question type alone made isWritingType true and the answer
                        // is some other Answer subclass, it is passed as null instead.
                        answerView.render(answer instanceof WritingAnswer ? (WritingAnswer) answer : null, writingAnalysis);
                        return answerView;
                    }
                }, new SectionRender.HideCollapseListener(), true, false));
            }
        } else {
            // Non-writing questions take one of three paths: a rendered reference answer, a
            // MaterialCard for two specific type codes, or the choice and score cards.
            Answer correctAnswer = question.correctAnswer;
            // Requires a non-null correct answer that reports isDone and whose type code is one of
            // the two listed; other correct-answer types fall through to the type checks below.
            if (correctAnswer != null && correctAnswer.isDone()
                    && (203 == question.correctAnswer.getType()
                    || 204 == question.correctAnswer.getType())) {
                // Stays null when the correct answer is neither a RichTextAnswer nor a
                // WritingAnswer.
                String answerContent = null;
                if (question.correctAnswer instanceof RichTextAnswer) {
                    answerContent = ((RichTextAnswer) question.correctAnswer).getAnswer();
                } else if (question.correctAnswer instanceof WritingAnswer) {
                    answerContent = ((WritingAnswer) question.correctAnswer).getAnswer();
                }

                // The answer section is added only when isEmptyUbb is false for the extracted
                // content.
                if (!Solution.isEmptyUbb(answerContent)) {
                    // Mark key is the question id plus "_answer", for example id 42 gives
                    // "42_answer".
                    UbbMarkProcessor processor = UbbMarkProcessor.create(activity, question,
                            String.format("%s_answer", question.id));
                    cards.add(new SectionRender(activity, "答案", new UbbViewBuilder(activity, answerContent, processor, scrollContainer)));
                }
            } else if (question.type == 72 ||
                    question.type == 81) {
                cards.add(new MaterialCard(activity, question, scrollContainer));
            } else {
                // Choice types always get SimpleQuestionCard, even with no answer. Other types get
                // a ScoreCard only if the answer is answered and the report is a QuestionAnalysis;
                // otherwise the list holds only the description card and the optional accessory
                // card.
                if (QuestionTypes.isChoice(question.type)) {
                    cards.add(new SimpleQuestionCard(activity, question, answer));
                } else if (answer != null && answer.isAnswered()) {
                    if (userQuestionReport instanceof QuestionAnalysis) {
                        QuestionAnalysis qa = (QuestionAnalysis) userQuestionReport;
                        // Arguments are the preset score first, then the achieved score.
                        ViewHolderItem card = new ScoreCard(activity, qa.dPresetScore, qa.score);
                        card.setDecorator(view1 -> ViewUtils.setPadding(view1, padding, padding, padding, padding));
                        card.setExtraSpacing(true);
                        cards.add(card);
                    }
                }
            }
        }
        return cards;
    }

    /**
     * Choice and argument types have their own factories. Every other type takes the default
     * material processor and the view of DefaultMaterialFactory, passing this factory in.
     */
    public static QuestionViews.MaterialViewFactory createMaterialFactory(Question question, Answer answer) {
        // Choice support is tested before argument support, so a type accepted by both gets the
        // choice factory.
        if (ChoiceQuestionCard.supports(question.getType())) {
            return ChoiceQuestionCard.createMaterialFactory(question, answer);
        } else if (ArgumentQuestionCard.supports(question.getType())) {
            return ArgumentQuestionCard.createMaterialFactory(question, answer);
        } else {
            // A new stateless factory is made on each call.
            return new QuestionViews.MaterialViewFactory() {
                @Override
                public UbbView.UbbViewDelegate createProcessor(Activity activity, Question question, Material material) {
                    return QuestionViews.createDefaultMaterialProcessor(activity, question);
                }

                @Override
                public View createView(Context context, Material material, UbbView.UbbViewDelegate handler) {
                    return DefaultMaterialFactory.createMaterialView(this, context, material, handler);
                }
            };
        }
    }

    /**
     * The first matching test in the chain wins, so the order decides the card when more than one
     * supports() accepts a type. The PrimeManualUserAnswer branch tests the report rather than the
     * type, so every type-based card above it takes precedence. Anything unmatched falls back to
     * createQuestionCards.
     */
    public static List<ViewHolderItem> createCardsForQuestionType(FragmentActivity activity,
                                                                Question question,
                                                                View solutionVideoView,
                                                                UserAnswer userAnswer,
                                                                Object userQuestionReport,
                                                                QuestionAnalysis questionAnalysis,
                                                                ViewGroup scrollContainer,
                                                                ContentRenderContext context) {
        List<ViewHolderItem> cards = new ArrayList<>();

        // Stays null when userAnswer is null; each card constructor below receives null in that
        // case.
        Answer answer = null;
        if (userAnswer != null) {
            answer = userAnswer.getAnswer();
        }
        if (ReadingCard.supports(question.getType())) {
            cards.add(new ReadingCard(activity, question, answer));
        } else if (ChoiceQuestionCard.supports(question.getType())) {
            // solutionVideoView is used only by this branch.
            ViewHolderItem choiceCard = new ChoiceQuestionCard(activity, question, answer, solutionVideoView);
            choiceCard.setDecorator(view1 -> ViewUtils.setPaddingAll(view1, DensityUtils.dp(20)));
            cards.add(choiceCard);
        } else if (QuestionSolutionRender.isSupportedType(question.getType())) {
            ViewHolderItem card = new QuestionSolutionRender(activity, question, answer);
            card.setDecorator(view1 -> ViewUtils.setPaddingAll(view1, DensityUtils.dp(20)));
            cards.add(card);
        } else if (ComplexQuestionCard.supports(question.getType())) {
            // This branch adds two cards: the description card with extra spacing, then the
            // complex card.
            ViewHolderItem card = new QuestionDescView(activity, question, answer,
                    scrollContainer, context.createRender(question.getId(), QuestionDescPanel.getDescKey(question.getId())));
            card.setExtraSpacing(true);
            cards.add(card);
            // Any answer that is not an AnswerSet, including null, is passed as null instead of
            // failing the cast; the argument and match branches below handle their answer types
            // the same way.
            cards.add(new ComplexQuestionCard(activity, question, answer instanceof AnswerSet ? (AnswerSet) answer : null));
        } else if (ArgumentAnalysisCard.supports(question.getType())) {
            ViewHolderItem card = new ArgumentAnalysisCard(activity, question, answer instanceof ArgumentAnswer ? (ArgumentAnswer) answer : null);
            card.setDecorator(view1 -> ViewUtils.setPaddingAll(view1, DensityUtils.dp(20)));
            cards.add(card);
        } else if (ArgumentQuestionCard.supports(question.getType())) {
            ArgumentAnswer argumentAnswer = answer instanceof ArgumentAnswer ? (ArgumentAnswer) answer : null;
            cards.add(new ArgumentQuestionCard(activity, question, argumentAnswer));
        } else if (SpecialAnswerCard.supports(question.getType())) {
            ViewHolderItem card = new SpecialAnswerCard(activity, question, answer);
            card.setDecorator(view1 -> ViewUtils.setPaddingAll(view1, DensityUtils.dp(20)));
            cards.add(card);
        } else if (TextCard.supports(question.getType())) {
            cards.add(new TextCard(activity, question, answer));
        } else if (userQuestionReport instanceof PrimeManualUserAnswer) {
            PrimeManualUserAnswer primeManualUserAnswer = (PrimeManualUserAnswer) userQuestionReport;
            cards.add(new PrimeManualAnswerRender(activity, primeManualUserAnswer, questionAnalysis, scrollContainer));
        } else if (MatchAnswerRender.isMatchQuestionType(question.getType())) {
            cards.add(new MatchAnswerRender(activity, question, answer instanceof MatchAnswer ? (MatchAnswer) answer : null));
        } else if (SpecialCard.supports(question.getType())) {
            cards.add(new SpecialCard(activity, question, answer));
        } else {
            // Receives the whole userAnswer rather than the extracted answer, so the placeholder
            // identity check in createQuestionCards still works.
            cards.addAll(createQuestionCards(activity, question, userQuestionReport, scrollContainer, userAnswer, context));
        }
        return cards;
    }

    /**
     * Routes through the legacy overload with the flag false, which derives the QuestionAnalysis
     * from the report before building.
     */
    @Deprecated
    public static List<ViewHolderItem> createSolutionCards(FragmentActivity activity, Solution solution,
                                                         LinearLayout parent,
                                                         View solutionVideoView,
                                                         UserAnswer userAnswer,
                                                         Object userQuestionReport) {
        return createSolutionCardsLegacy(activity, solution, parent, solutionVideoView, userAnswer, userQuestionReport, false);
    }

    public static List<ViewHolderItem> createSolutionCards(FragmentActivity activity, Solution solution,
                                                         LinearLayout parent,
                                                         View solutionVideoView,
                                                         UserAnswer userAnswer,
                                                         Object userQuestionReport,
                                                         QuestionAnalysis questionAnalysis,
                                                         boolean isContentRenderToTextTypeAvailable) {
        // Found from parent and passed to every card that needs the scrolling container.
        ViewGroup scrollContainer = QuestionViews.findScrollableParent(parent);
        // The counter key of a CounterHost activity, otherwise "xingce"; the same value goes into
        // both contexts.
        String type = activity instanceof CounterHost ? ((CounterHost) activity).getKey() : "xingce";
        // A new empty Exercise is made on each call.
        Exercise exercise = new Exercise();
        RenderContext renderContext = new RenderContext(type, exercise);
        // The caller's flag is carried into the render context.
        renderContext.setFlag(isContentRenderToTextTypeAvailable);
        ContentRenderContext qc = new ContentRenderContext(type, activity, renderContext, null, null);
        // The solution is passed where a Question is expected, so Solution is a Question subtype.
        return createCardsForQuestionType(activity, solution, solutionVideoView, userAnswer, userQuestionReport, questionAnalysis, scrollContainer, qc);
    }

    @Deprecated
    public static List<ViewHolderItem> createSolutionCardsLegacy(FragmentActivity activity, Solution solution,
                                                               LinearLayout parent,
                                                               View solutionVideoView,
                                                               UserAnswer userAnswer,
                                                               Object userQuestionReport,
                                                               boolean isContentRenderToTextTypeAvailable) {
        // A QuestionAnalysis report is used directly; a PrimeManualUserAnswer supplies its
        // attached analysis; any other report gives null. For example, a PrimeManualUserAnswer
        // with no attached analysis also gives null.
        QuestionAnalysis analysis = userQuestionReport instanceof QuestionAnalysis ? (QuestionAnalysis) userQuestionReport : null;
        if (analysis == null) {
            if (userQuestionReport instanceof PrimeManualUserAnswer) {
                analysis = ((PrimeManualUserAnswer) userQuestionReport).attachedQuestionAnalysis;
            }
        }
        return createSolutionCards(activity, solution, parent, solutionVideoView, userAnswer, userQuestionReport, analysis, isContentRenderToTextTypeAvailable);
    }

    /**
     * The report is passed as null, so the teacher and composition sections are skipped and the
     * member group render is always added.
     */
    public static List<ViewHolderItem> createFragmentCards(final Fragment fragment,
                                                         String type,
                                                         final Solution solution,
                                                         ScrollView container,
                                                         List<MonitorTarget> renderList,
                                                         List<Integer> referers, boolean isContentRenderToTextTypeAvailable) {
        return createFragmentCardsLegacy(fragment, type, solution, container, renderList, referers, isContentRenderToTextTypeAvailable, null);
    }

    /**
     * referers must be non-null. When it contains 4, the processor is built from the activity and
     * series id alone; otherwise it is built from the solution too. Callers pass series ids such
     * as "<solution id>_solution".
     */
    public static UbbMarkProcessor createProcessor(FragmentActivity activity, List<Integer> referers, Solution solution, String seriesId) {
        if (referers.contains(4)) {
            return new UbbMarkProcessor(activity, seriesId);
        }
        return UbbMarkProcessor.create(activity, solution, seriesId);
    }

    /**
     * Cards appear in this order: translation, audio, the "stzd" section, the Mnms render, member
     * group, member video, the optional second video, the explanation, teacher sections, the 1v1
     * card, labelled accessories, composition sections, the divider container and the guide card.
     * The fragment must be attached, and its activity must be an FbActivity for the Mnms branch;
     * the fragment itself must be a MarkRenderer.
     */
    @Deprecated
    public static List<ViewHolderItem> createFragmentCardsLegacy(final Fragment fragment,
                                                               String type,
                                                               final Solution solution,
                                                               ScrollView container,
                                                               List<MonitorTarget> renderList,
                                                               List<Integer> referers,
                                                               boolean isContentRenderToTextTypeAvailable,
                                                               Object userQuestionReport) {
        FragmentActivity activity = fragment.getActivity();
        long solutionId = solution.getId();
        List<ViewHolderItem> cards = new LinkedList<>();

        // Reassigned before each section that needs one, so every section keeps its own processor
        // with its own series id.
        UbbMarkProcessor processor;
        // The translation comes from the solution material, not from the solution accessories;
        // only this processor is bound to the note service.
        TranslationAccessory accessory = AccessoryHelper.getTranslationAccessory(solution.material);
        if (accessory != null) {
            processor = createProcessor(activity, referers, solution, String.format("%s_ckyw", solution.id));
            UbbMarkProcessor.bindNoteService(activity, solution, processor);
            cards.add(new SectionRender(activity, "参考译文", new UbbViewBuilder(activity, accessory.getTranslation(), processor, container), new SectionRender.HideCollapseListener(), true, true));
        }

        // The audio card is added for every solution.
        YpdtRender ypdtRender = new YpdtRender(activity, fragment, type, solutionId);
        cards.add(new BaseCardView.TitledCard(activity, "音频读题", ypdtRender));

        // Found by the label "stzd" in the solution accessories; this section uses a height-based
        // collapse listener instead of the hide listener.
        LabelContentAccessory fbst = ListUtils2.findLabelAccessory(solution.solutionAccessories, "stzd");
        if (fbst != null) {
            processor = createProcessor(activity, referers, solution, String.format("%s_fbst", solution.id));
            cards.add(new SectionRender(activity, "名师审题", new UbbViewBuilder(activity, fbst.getContent(), processor, container),
                    new SectionRender.HeightCollapseListener(), true, true));
        }

        // Referer 3 suppresses the Mnms render. The activity is cast to FbActivity here, so other
        // activity types would fail at this line.
        if (!referers.contains(3)) {
            MnmsRender render = new MnmsRender((FbActivity) activity, fragment,
                    "gwy", type, 0L, solutionId);
            cards.add(render);
        }


        // Skipped for PrimeManualUserAnswer reports. Renders added to renderList are the caller's
        // to track, alongside the cards.
        if (!(userQuestionReport instanceof PrimeManualUserAnswer)) {
            MemberGroupRender memberGroupRender = new MemberGroupRender(
                    activity, fragment, solution.solutionAccessories,
                    type, solution.id, isContentRenderToTextTypeAvailable, container);
            renderList.add(memberGroupRender);
            cards.add(new PanelContainerView(activity, memberGroupRender));
        }

        // The fragment is cast to MarkRenderer here and for the 1v1 and guide cards.
        MemberVideoRender memberVideoRender = new MemberVideoRender(activity, (MarkRenderer) fragment, solution.id);
        renderList.add(memberVideoRender);
        cards.add(new BaseCardView.TitledCard(activity, "解析视频", memberVideoRender));

        // With the flag set, a second video section follows the titled video card and also joins
        // renderList.
        if (isContentRenderToTextTypeAvailable) {
            TxyVideoRender playVideoRender = new TxyVideoRender(activity, fragment, type, solution.id);
            cards.add(new SectionRender(activity, "解析视频", playVideoRender, new SectionRender.HideCollapseListener(), true, false));
            renderList.add(playVideoRender);
        }

        // The explanation section appears only when the solution text is not empty UBB; its mark
        // key ends in "_solution".
        if (!Solution.isEmptyUbb(solution.solution)) {
            processor = createProcessor(activity, referers, solution, String.format("%s_solution", solution.id));
            cards.add(new SectionRender(activity, "解析", new UbbViewBuilder(activity, solution.solution, processor, container),
                    new SectionRender.HideCollapseListener(), true, false));
        }

        // Teacher sections sit right after the explanation and add nothing unless the report is a
        // PrimeManualUserAnswer.
        addTeacherSections(activity, userQuestionReport, cards);

        // The 1v1 card is shown only to users who are not logged in.
        if (!AccountManager.getInstance().isLoggedIn()) {
            Solution1v1CardView card1v1 = new Solution1v1CardView(activity, (MarkRenderer) fragment, type, solution.id);
            cards.add(new BaseCardView.TitledCard(activity, "1对1", card1v1));
        }

        // The array order is the display order of these sections.
        String[] ubbCardLabels = new String[]{
                "translate", "expand",
                "explain", "quickSolution", "thought", "process", "reference",
                "demonstrate", "materialExplain", "transcript",
                "wjlj", "dtld", "sdjd", "jjjl", "slzj", "zsqy", "tzys", "xgzt",
        };
        for (String label : ubbCardLabels) {
            LabelContentAccessory accessory1 = ListUtils2.findLabelAccessory(solution.solutionAccessories, label);
            // A label is rendered only if its accessory exists and its content is not empty text.
            if (accessory1 != null && !CollectionUtils.isEmptyText(accessory1.getContent())) {
                // The mark key uses the accessory's own label, for example solution 42 with label
                // "thought" gives "42_thought".
                processor = createProcessor(activity, referers, solution, String.format("%s_%s", solution.id, accessory1.getLabel()));
                // Content longer than 100 characters sets the first flag; for example, 150
                // characters gives true and 80 gives false.
                boolean longText = accessory1.getContent().length() > 100;
                cards.add(new SectionRender(activity, LabelContentAccessory.getLabelName(label),
                        new UbbViewBuilder(activity, accessory1.getContent(), processor, container),
                        new SectionRender.HideCollapseListener(), longText, false));
            }
        }

        // Composition sections come after the labelled accessories and are added only for a
        // QuestionAnalysis report.
        addCompositionSections(activity, userQuestionReport, cards);

        // Groups the remaining items under one divider container, which is added to the list
        // below. It always has at least one child, because the flags section is added
        // unconditionally.
        ComposedItem container1 = new DividerCardContainer(activity, ResourceLoader.getDrawable(activity.getResources(), R.drawable.member_container_divider, null));
        {
            LabelContentAccessory accessory1 = ListUtils2.findLabelAccessory(solution.solutionAccessories, "kcnl");
            if (accessory1 != null) {
                processor = createProcessor(activity, referers, solution, String.format("%s_kcnl", solution.id));
                container1.addChildren(new SectionRender(activity, LabelContentAccessory.getLabelName("kcnl"),
                        new UbbViewBuilder(activity, accessory1.getContent(), processor, container)));
            }
        }

        {
            // Read from solution.accessories rather than solutionAccessories. Non-empty stage
            // keypoints take precedence, and the plain keypoint array is used only when they are
            // absent or empty.
            StageKeypointAccessory stageKeypointAccessory = (StageKeypointAccessory) AccessoryUtils.getAccessory(solution.accessories, 2001);
            if (stageKeypointAccessory != null && !CollectionUtils.isEmptyList(stageKeypointAccessory.getStageKeypoints())) {
                container1.addChildren(new StageKeypointCard(activity, stageKeypointAccessory.getStageKeypoints()));
            } else if (!CollectionUtils.isEmptyArray(solution.keypoints)) {
                // Clicks do nothing unless the resource flag allows the dialog. Status 0 adds a
                // KeypointFragment over android.R.id.content; status 12 opens the route
                // "/<type>/keypoint/analysis/<id>", for example type "xingce" and id 7 give
                // "/xingce/keypoint/analysis/7". Any other status is ignored.
                KeypointSection keypointSection = new KeypointSection(activity, solution.keypoints, idName -> {
                    if (!activity.getResources().getBoolean(R.bool.gwy_question_config_show_keypoint_dialog)) {
                        return;
                    }
                    switch (idName.getStatus()) {
                        case 0: {
                            FragmentResultUtils.addFragment(activity.getSupportFragmentManager(),
                                    KeypointFragment.newInstance(type, idName.getId()), android.R.id.content, 0, false);
                            break;
                        }
                        case 12: {
                            Router.getInstance().open(activity, String.format("/%s/keypoint/analysis/%s", type, idName.getId()));
                            break;
                        }
                    }
                }, solution.source);
                container1.addChildren(keypointSection);
            }
        }
        {
            // Only the first primary law is shown. Clicking it opens a LawFragment with the whole
            // accessory, not just that law.
            LawAccessory accessory1 = (LawAccessory) AccessoryUtils.getAccessory(solution.solutionAccessories, 183);
            if (accessory1 != null && !CollectionUtils.isEmptyArray(accessory1.getPrimary())) {
                IdName[] laws = {Law.toIdName(accessory1.getPrimary()[0])};
                container1.addChildren(new SectionRender(activity, "法条",
                        new LawCard(activity, laws, law -> {
                            FragmentResultUtils.addFragment(activity.getSupportFragmentManager(),
                                    LawFragment.newInstance(type, accessory1), android.R.id.content, 0, false);
                        })));
            }
        }
        // The flags section is added even when the joined string is empty.
        String flags = QuestionTypeUtils2.joinNameArray(solution.flags);
        container1.addChildren(new SectionRender(activity, "说明", new UbbViewBuilder(activity, flags)));

        {
            // The "trick" section is the last child of the container.
            LabelContentAccessory accessory1 = ListUtils2.findLabelAccessory(solution.solutionAccessories, "trick");
            if (accessory1 != null) {
                processor = createProcessor(activity, referers, solution, String.format("%s_trick", solution.id));
                container1.addChildren(new SectionRender(activity, LabelContentAccessory.getLabelName("trick"),
                        new UbbViewBuilder(activity, accessory1.getContent(), processor, container)));
            }
        }
        cards.add(container1);

        // The same referer value that makes createProcessor skip the solution also hides the guide
        // card.
        if (!referers.contains(4)) {
            GuideCard guideCard = new GuideCard(activity, (MarkRenderer) fragment, type, solution.id);
            cards.add(new PanelContainerView(activity, guideCard));
        }

        return cards;
    }
}
