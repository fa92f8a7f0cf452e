package unnamed;

import com.vallenix.android.business.question.data.Chapter;

/**
 * One cell of an answer card: a chapter's name over the whole row, or a question's numbered cell
 * with its column in the row and how its answer was judged.
 */
public abstract class AnswerCardItem {

    /** The adapter's view types; a chapter's row spans the whole grid. */
    public static final int TYPE_QUESTION = 10, TYPE_CHAPTER = 20;

    public abstract int getType();

    public static class ChapterItem extends AnswerCardItem {
        public final Chapter chapter;
        public final int index;

        public ChapterItem(Chapter chapter, int index) {
            this.chapter = chapter;
            this.index = index;
        }

        @Override
        public int getType() {
            return TYPE_CHAPTER;
        }
    }

    public static class QuestionItem extends AnswerCardItem {
        public final long questionId;
        /** The cell's column in its row. */
        public final int index;
        /** The question's number as shown, e.g. "3". */
        public final String text;
        public final boolean correct;
        public final float score;
        /** 1 normal, 2 partly right, 3 scored by ratio, 4 not done. */
        public final int status;

        public QuestionItem(long questionId, int index, String text, boolean correct, float score, int status) {
            this.questionId = questionId;
            this.index = index;
            this.text = text;
            this.correct = correct;
            this.score = score;
            this.status = status;
        }

        @Override
        public int getType() {
            return TYPE_QUESTION;
        }

        /** The question's position in the sheet (the number shown less one). */
        public int getQuestionIndex() {
            return Integer.parseInt(text) - 1;
        }
    }
}
