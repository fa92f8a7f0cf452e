package unnamed;

import android.graphics.Color;
import android.view.View;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionAnswerCardItemViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The answer card of an exercise being answered: a cell is filled once its question is answered
 * (on the page, before on this card's key, or read from a photo of the answer sheet), green or red
 * once its answer is judged, and carries a flag when the question is marked.
 */
public class QuestionAnswerCardAdapter extends AnswerCardAdapter {
    public final AnswerLookup<Long, Boolean> answeredLookup;
    public final AnswerLookup<Long, Boolean> judgedLookup;
    public final AnswerLookup<Long, Boolean> markedLookup;
    public final AnswerLookup<Long, Boolean> ocrLookup;
    /** Questions answered before, as the card's view model loaded them. */
    public final Set<Long> answeredIds = new HashSet<>();
    /** The questions by id, to judge an answer against the correct one. */
    public final AnswerLookup<Long, BaseQuestion> questionLookup;
    public final AnswerLookup<Long, Answer> answerLookup;

    public QuestionAnswerCardAdapter(Data data, OnItemClickListener clickListener,
                                     AnswerLookup<Long, Boolean> answeredLookup,
                                     AnswerLookup<Long, Boolean> judgedLookup,
                                     AnswerLookup<Long, Boolean> markedLookup,
                                     AnswerLookup<Long, Boolean> ocrLookup) {
        super(data, clickListener);
        this.answeredLookup = answeredLookup;
        this.judgedLookup = judgedLookup;
        this.markedLookup = markedLookup;
        this.ocrLookup = ocrLookup;
        ExerciseController controller = data instanceof ExerciseData ? ((ExerciseData) data).controller : null;
        this.questionLookup = controller == null ? id -> null : controller::getQuestion;
        this.answerLookup = controller == null ? id -> null : id -> controller.getAnswerState().getAnswer(id);
    }

    /** The cells of an exercise's card, with the exercise they come from. */
    public static class ExerciseData extends Data {
        public final ExerciseController controller;

        public ExerciseData(List<AnswerCardItem> items, ExerciseController controller) {
            super(items);
            this.controller = controller;
        }
    }

    /**
     * The exercise's cells in sheet order: under each named chapter its questions, in rows of
     * columnCount cells that start anew at each chapter; a sheet without named chapters is one grid.
     */
    public static ExerciseData buildItems(ExerciseController controller, AnswerCardViewModel viewModel, int columnCount) {
        List<AnswerCardItem> items = new ArrayList<>();
        Exercise exercise = controller.getExercise();
        Sheet sheet = exercise != null ? exercise.getSheet() : null;
        if (sheet == null || sheet.getQuestionIds() == null) {
            return new ExerciseData(items, controller);
        }
        long[] ids = sheet.getQuestionIds();
        Chapter[] chapters = sheet.chapters;
        boolean named = chapters != null && chapters.length > 0
                && !(chapters.length == 1 && StringUtils.isBlank(chapters[0].name));
        int index = 0;
        if (named) {
            for (Chapter chapter : chapters) {
                items.add(new AnswerCardItem.ChapterItem(chapter, 0));
                for (int j = 0; j < chapter.questionCount && index < ids.length; j++, index++) {
                    items.add(cell(controller, ids[index], j % columnCount, index));
                }
            }
        }
        // Questions that no chapter counts follow in one grid.
        for (int column = 0; index < ids.length; index++, column++) {
            items.add(cell(controller, ids[index], column % columnCount, index));
        }
        return new ExerciseData(items, controller);
    }

    static AnswerCardItem.QuestionItem cell(ExerciseController controller, long questionId, int column, int index) {
        Answer answer = controller.getAnswerState().getAnswer(questionId);
        boolean done = answer != null && answer.isAnswered();
        return new AnswerCardItem.QuestionItem(questionId, column, String.valueOf(index + 1), false, 0, done ? 1 : 4);
    }

    /** The ids of questions answered before, as the card's view model loaded them. */
    public void setAnsweredIds(Collection<Long> ids) {
        answeredIds.clear();
        if (ids != null) {
            answeredIds.addAll(ids);
        }
        notifyDataSetChanged();
    }

    static boolean is(AnswerLookup<Long, Boolean> lookup, long id) {
        Boolean value = lookup != null ? lookup.apply(id) : null;
        return value != null && value;
    }

    @Override
    public void bindQuestion(QuestionAnswerCardItemViewBinding binding, AnswerCardItem.QuestionItem item) {
        long id = item.questionId;
        boolean answered = is(answeredLookup, id) || answeredIds.contains(id) || is(ocrLookup, id);
        if (is(judgedLookup, id)) {
            BaseQuestion question = questionLookup.apply(id);
            Answer answer = answerLookup.apply(id);
            boolean correct = question instanceof Question && ((Question) question).correctAnswer != null
                    && answer != null && answer.isCorrect(((Question) question).correctAnswer);
            binding.answerCardItemOption.setPrimaryStyle(correct ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect);
            binding.answerCardItemOption.setTextColor(Color.WHITE);
        } else if (answered) {
            binding.answerCardItemOption.setPrimaryStyle(R.color.fb_blue);
            binding.answerCardItemOption.setTextColor(Color.WHITE);
        } else {
            binding.answerCardItemOption.setSecondaryStyle(R.color.fb_gray);
            binding.answerCardItemOption.setTextColor(binding.getRoot().getResources().getColor(R.color.text_content));
        }
        binding.answerCardItemUnsure.setVisibility(is(markedLookup, id) ? View.VISIBLE : View.GONE);
    }
}
