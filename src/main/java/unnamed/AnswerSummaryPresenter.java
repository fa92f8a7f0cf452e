/*
 * Shows answer statistics for one question and, for some question types, a summary line of the
 * correct answer and the user's answer. createView calls refreshView, which picks the QuestionMeta
 * to use: the one given to the constructor, else a cached one, else it observes the cache's live
 * data and starts a load. Each path ends in refreshStatistics, which either clears the card's
 * content or binds statisticsView and sets it as content. The static helpers build the styled
 * answer texts, and bindAnswerSummary also uses them to fill the summary views.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.solution.SolutionAnswerStatisticsView;

public class AnswerSummaryPresenter extends BaseCardView {
    public Context context;
    public Question question;
    public UserAnswer userAnswer;
    public String statisticsLabel;
    public MarkRenderer solutionLoader;
    public SolutionAnswerStatisticsView statisticsView;
    public QuestionMeta questionMeta;
    @Deprecated
    public MetaCache<Long, QuestionMeta> metaCache;

    public AnswerSummaryPresenter(
            Context context, String title,
            Question question, UserAnswer userAnswer,
            String statisticsLabel, QuestionMeta questionMeta) {
        this.context = context;
        this.question = question;
        this.userAnswer = userAnswer;
        this.statisticsLabel = statisticsLabel;
        // A null meta becomes an empty QuestionMeta, so objects built here always take the direct
        // branch of refreshView and never read metaCache, which stays null.
        this.questionMeta = questionMeta != null ? questionMeta : new QuestionMeta();
        // Created once here and reused by every refresh; createView returns this same instance.
        this.statisticsView = new SolutionAnswerStatisticsView(this.context);
    }

    @Deprecated
    public AnswerSummaryPresenter(Context context,
                                  MarkRenderer solutionLoader,
                                  String titleString,
                                  Solution solution,
                                  UserAnswer userAnswer) {
        // The context must be a ViewModelStoreOwner for this cast, and its QuestionMetaViewModel
        // serves as the meta cache; the statistics label defaults to "全站正确率".
        this(context, solutionLoader, new ViewModelProviderFactory(
                (ViewModelStoreOwner) context).get(QuestionMetaViewModel.class), 
                titleString, solution, userAnswer, "全站正确率");
    }

    @Deprecated
    public AnswerSummaryPresenter(Context context,
                                  MarkRenderer solutionLoader,
                                  MetaCache<Long, QuestionMeta> metaCache,
                                  String titleString,
                                  Solution solution,
                                  UserAnswer userAnswer,
                                  String statisticsLabel) {
        this.context = context;
        this.solutionLoader = solutionLoader;
        // questionMeta stays null on this path, so refreshView has to go through metaCache.
        this.question = solution;
        this.userAnswer = userAnswer;
        this.statisticsLabel = statisticsLabel;
        statisticsView = new SolutionAnswerStatisticsView(this.context);
        this.metaCache = metaCache;
        // Only CourseInfoProvider contexts get a fallback metaCache. The provider's course and
        // scope are copied onto it.
        if (context instanceof CourseInfoProvider) {
            if (metaCache == null) {
                // The fallback cache comes from the Activity behind the context, not from the
                // context itself.
                ViewModelStoreOwner parent1 = (ViewModelStoreOwner) ContextUtils2.getActivity(context);
                this.metaCache = new ViewModelProviderFactory(parent1).get(QuestionMetaViewModel.class);
            }
            CourseInfoProvider courseInfoProvider = (CourseInfoProvider) context;
            this.metaCache.setTiCourse(courseInfoProvider.getTiCourse());
            this.metaCache.setCourseInfo(courseInfoProvider.getCourseInfo());
        }
    }

    /**
     * The label is appended first, and the style calls that follow apply to the formatted answer.
     * The label keeps the default style, while the answer is scaled, bold and shown in the
     * correct-answer colour.
     */
    public static CharSequence buildCorrectAnswerText(Question question) {
        String separator = getTypeSeparator(question.getType());
        String correctAnswerText = QuestionTypeChecker.formatAnswer(question.getType(),
                question.getCorrectAnswer(), separator);
        SpanUtils correctSpanUtils = new SpanUtils();
        correctSpanUtils.append("正确答案：");
        correctSpanUtils.append(correctAnswerText);
        correctSpanUtils.setFontProportion(1.1428572F);
        correctSpanUtils.setBold();
        correctSpanUtils.setForegroundColor(ColorResources.getColor(R.color.option_solution_bg_correct));
        return correctSpanUtils.create();
    }

    /**
     * True for choice, judgement or special types, but types 74, 75 and 76 are always excluded,
     * even when one of those checks would match.
     */
    public static boolean isMultiBlankType(int type) {
        return type != 74 && type != 76 && type != 75 && (QuestionTypeUtils2.isChoiceType(type) ||
                QuestionTypeUtils2.isJudgementType(type) || QuestionTypeUtils2.isSpecialType(type));
    }

    /**
     * Special types join answer parts with a full-width comma. Every other type gets an empty
     * separator, so its parts run together.
     */
    public static String getTypeSeparator(int type) {
        return QuestionTypeUtils2.isSpecialType(type) ? "，" : "";
    }

    /**
     * Filling-commutative answers get one coloured entry per blank. Any other answer is formatted
     * as a whole, shown in the incorrect colour, or returned as null when it formats to empty.
     */
    public static CharSequence buildUserAnswerText(Question question, Answer userAnswer) {
        SpanUtils pack = new SpanUtils();
        pack.append("你的答案：");
        String blank;
        if (userAnswer instanceof FillingCommutativeAnswer) {
            FillingCommutativeAnswer fillingAnswer = (FillingCommutativeAnswer) userAnswer;
            // An empty blanks array produces a single "未作答" entry in the incorrect colour instead
            // of one entry per expected blank.
            if (StringUtils.isEmptyArray(fillingAnswer.getBlanks())) {
                pack.append("未作答");
                pack.setFontProportion(1.1428572F);
                pack.setBold();
                pack.setForegroundColor(ColorResources.getColor(R.color.option_solution_bg_incorrect));
                return pack.create();
            } else {
                Answer correctAnswer = question.correctAnswer;
                int blankCount = 0;
                if (correctAnswer instanceof BlankFillingAnswer) {
                    blankCount = ((BlankFillingAnswer) correctAnswer).getBlankCount();
                }

                // The loop covers whichever is larger, expected or given blanks. Example: the
                // correct answer has 3 blanks and the user filled 2, so index 2 gets a null blank
                // and shows "未作答".
                int maxLength = Math.max(blankCount, fillingAnswer.getBlanks().length);

                for (int index = 0; index < maxLength; ++index) {
                    if (index < fillingAnswer.getBlanks().length) {
                        blank = fillingAnswer.getBlanks()[index];
                    } else {
                        blank = null;
                    }

                    int colorResN;
                    if (StringUtils.isEmpty(blank)) {
                        pack.append("未作答");
                        pack.setFontProportion(1.1428572F);
                        pack.setBold();
                        pack.setForegroundColor(ColorResources.getColor(R.color.option_solution_bg_incorrect));
                    } else {
                        // A blank counts as correct only when results has an entry at this index
                        // equal to 1. A missing or short results array makes it incorrect.
                        boolean correct = fillingAnswer.getResults() != null &&
                                fillingAnswer.getResults().length > index &&
                                fillingAnswer.getResults()[index] == 1;

                        pack.append(blank);
                        pack.setFontProportion(1.1428572F);
                        pack.setBold();
                        if (correct) {
                            colorResN =
                                    ColorResources.getColor(R.color.option_solution_bg_correct);
                        } else {
                            colorResN =
                                    ColorResources.getColor(R.color.option_solution_bg_incorrect);
                        }
                        pack.setForegroundColor(colorResN);
                    }

                    // The separator goes between entries, never after the last one, and is scaled
                    // like the text around it.
                    if (index < maxLength - 1) {
                        pack.append(getTypeSeparator(question.getType()));
                        pack.setFontProportion(1.1428572F);
                    }
                }

                return pack.create();
            }
        }

        // Any answer that is not a FillingCommutativeAnswer, including the null one passed by
        // bindAnswerSummary for unanswered questions, takes this route.
        String userAnswerText = QuestionTypeChecker.formatAnswer(question.getType(),
                userAnswer,
                getTypeSeparator(question.getType()));
        
        if (StringUtils.isEmpty(userAnswerText)) {
            // Null rather than label-only text, which makes bindAnswerSummary hide the user-answer
            // view.
            return null;
        }
        
        pack.append(userAnswerText);
        pack.setFontProportion(1.1428572F);
        pack.setBold();
        // Always the incorrect colour, because bindAnswerSummary shows this text only when the
        // answer is not correct.
        pack.setForegroundColor(ColorResources.getColor(R.color.option_solution_bg_incorrect));
        return pack.create();
    }

    /**
     * Fills the views inside parent: the answer_summary Flow, the correct-answer text, and the
     * user-answer text, which is shown or hidden.
     */
    public static void bindAnswerSummary(View parent, Question question, Answer userAnswer) {
        ViewHelper mChildView = new ViewHelper(parent);
        Flow flow = parent.findViewById(R.id.answer_summary);
        // Flow orientation is vertical for special types and horizontal otherwise.
        flow.setOrientation(QuestionTypeUtils2.isSpecialType(question.getType()) ? Flow.VERTICAL : Flow.HORIZONTAL);
        flow.setVisibility(View.VISIBLE);
        // A null answer counts as unanswered, and correctness is only checked for answered
        // questions, against question.correctAnswer.
        boolean userNotAnswered = (userAnswer == null || !userAnswer.isAnswered());
        boolean userCorrect = !userNotAnswered && userAnswer.isCorrect(question.correctAnswer);
        CharSequence correctAnswerTextRes = buildCorrectAnswerText(question);
        mChildView.setText(R.id.correct_answers, correctAnswerTextRes);
        CharSequence userAnswerText = buildUserAnswerText(question, userAnswer);
        // A correct answer shows only the correct-answer line. A wrong or partly filled answer
        // also shows the user's line, with per-blank colours for filling answers.
        if (StringUtils.isNotEmpty(userAnswerText) && !userCorrect) {
            mChildView.setText(R.id.user_answers, userAnswerText);
        } else {
            mChildView.setVisibility(R.id.user_answers, View.GONE);
        }
    }

    /**
     * Statistics show when the view reports any statistic for this meta and answer, and always for
     * multi-blank types, even with no statistic.
     */
    public static boolean shouldShowStatistics(Question question, QuestionMeta questionMeta,
                                                UserAnswer userAnswer) {
        boolean isMultiBlankType = isMultiBlankType(question.getType());
        return SolutionAnswerStatisticsView
                .hasAnyStatistic(questionMeta, question.getType(), userAnswer) ||
                isMultiBlankType;
    }

    @Override
    public View createView() {
        // Runs first so the content is decided, possibly after an asynchronous load, before the
        // view is handed out.
        refreshView();
        return this.statisticsView;
    }

    @Override
    public void refreshView() {
        long questionId = this.question.getId();
        QuestionMeta meta;
        if (this.questionMeta != null) {
            refreshStatistics(this.userAnswer, this.questionMeta);
        } else {
            meta = this.metaCache.getCached(questionId);
            if (meta != null) {
                refreshStatistics(this.userAnswer, meta);
            } else {
                // The observer is registered before load is called, so a value that load publishes
                // reaches it. solutionLoader is its lifecycle owner, and each cache miss adds
                // another observer.
                this.metaCache.getLiveData(questionId)
                        .observe(this.solutionLoader, meta1 -> refreshStatistics(this.userAnswer, meta1));
                this.metaCache.load(questionId);
            }
        }
    }

    public final void refreshStatistics(UserAnswer userAnswer, QuestionMeta meta) {
        boolean isMultiBlankType = isMultiBlankType(question.getType());
        if (!shouldShowStatistics(question, meta, userAnswer)) {
            // With nothing to show, the card's content is cleared.
            setContentView(null);
        } else {
            if (isMultiBlankType) {
                // Only multi-blank types get the answer summary. The UserAnswer is unwrapped to
                // its Answer, or to null when there is none.
                statisticsView.applyTo(view -> {
                    Answer userAnswer1 = userAnswer != null ? userAnswer.getAnswer() : null;
                    bindAnswerSummary(view, question, userAnswer1);
                });
            }

            // Statistics are bound on every visible refresh, including multi-blank types, using
            // the label chosen at construction.
            statisticsView.bindStatistics(meta, question.getType(), userAnswer, statisticsLabel);
            setContentView(statisticsView);
        }

    }
}
