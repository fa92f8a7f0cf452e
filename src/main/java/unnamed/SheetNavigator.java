package unnamed;

import com.vallenix.android.business.question.data.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an exercise sheet: each chapter opens with its own page, followed by a page for
 * each of its questions. Without chapters every page is a question. Page and question indexes
 * both start at 0.
 */
public class SheetNavigator {
    /** Per page: the question index, or -1 - chapterIndex for a chapter page. */
    public final List<Integer> pages = new ArrayList<>();
    public final long[] questionIds;
    public final Chapter[] chapters;

    public SheetNavigator(Chapter[] chapters, long[] questionIds) {
        this.questionIds = questionIds != null ? questionIds : new long[0];
        this.chapters = chapters != null ? chapters : new Chapter[0];
        int questionIndex = 0;
        if (chapters != null && chapters.length > 0) {
            for (int c = 0; c < chapters.length; c++) {
                pages.add(-1 - c);
                int count = chapters[c] != null ? chapters[c].getQuestionCount() : 0;
                for (int i = 0; i < count && questionIndex < this.questionIds.length; i++) {
                    pages.add(questionIndex++);
                }
            }
        }
        // Questions that no chapter counts still get their pages.
        while (questionIndex < this.questionIds.length) {
            pages.add(questionIndex++);
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCount() {
        return getPageCount();
    }

    public boolean isQuestionPage(int page) {
        return page >= 0 && page < pages.size() && pages.get(page) >= 0;
    }

    public boolean hasQuestion(int page) {
        return isQuestionPage(page);
    }

    public boolean isQuestionIndex(int page) {
        return isQuestionPage(page);
    }

    /** The question index shown on the page; -1 for a chapter page or a page out of range. */
    public int toQuestionIndex(int page) {
        return isQuestionPage(page) ? pages.get(page) : -1;
    }

    /** The chapter index of a chapter page; -1 for a question page. */
    public int getChapterIndex(int page) {
        return page >= 0 && page < pages.size() && pages.get(page) < 0 ? -1 - pages.get(page) : -1;
    }

    public boolean isChapter(int page) {
        return getChapterIndex(page) >= 0;
    }

    /** The chapter that a chapter page opens; null for a question page. */
    public Chapter getChapter(int page) {
        int chapterIndex = getChapterIndex(page);
        return chapterIndex >= 0 ? chapters[chapterIndex] : null;
    }

    /** The id of the question on the page; 0 for a chapter page. */
    public long getQuestionId(int page) {
        int questionIndex = toQuestionIndex(page);
        return questionIndex >= 0 ? questionIds[questionIndex] : 0L;
    }

    public long questionIdAt(int page) {
        return getQuestionId(page);
    }

    public long getQuestionIdAt(int page) {
        return getQuestionId(page);
    }

    /** The page that shows the question at the index; -1 when no page does. */
    public int getPageIndex(int questionIndex) {
        return pages.indexOf(questionIndex < 0 ? Integer.MAX_VALUE : questionIndex);
    }
}
