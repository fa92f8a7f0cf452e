package unnamed;

import android.util.Pair;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import java.util.ArrayList;
import java.util.List;

/**
 * The English exercise's pages, built from the sheet's pages: a chapter page is a read page, and
 * the questions that follow one another on one material make one suite page (a question without
 * material is a suite of its own). The page after the last is the end page.
 */
public class ExerciseSuiteSource {
    public final SheetNavigator navigator;
    /** Per page: its suite, or null for a read page. */
    public final List<QuestionSuite> suites = new ArrayList<>();
    /** Per page: the sheet page it starts at. */
    public final List<Integer> firstSheetPages = new ArrayList<>();

    public ExerciseSuiteSource(SheetNavigator navigator, ExerciseController controller) {
        this.navigator = navigator;
        QuestionSuite suite = null;
        for (int sheetPage = 0; sheetPage < navigator.getPageCount(); sheetPage++) {
            if (!navigator.isQuestionPage(sheetPage)) {
                suite = null;
                addPage(null, sheetPage);
                continue;
            }
            int questionIndex = navigator.toQuestionIndex(sheetPage);
            BaseQuestion question = controller.getQuestion(navigator.getQuestionId(sheetPage));
            EnglishQuestion englishQuestion = question instanceof EnglishQuestion
                    ? (EnglishQuestion) question : new EnglishQuestion();
            englishQuestion.setShowIndex(questionIndex + 1);
            Material material = englishQuestion.getMaterial();
            if (suite == null || material == null || suite.getMaterial() == null
                    || suite.getMaterial().getId() != material.getId()) {
                suite = new QuestionSuite();
                suite.setIndex(suites.size());
                suite.setMaterial(material);
                suite.setStartIndexOfTotal(questionIndex);
                addPage(suite, sheetPage);
            }
            englishQuestion.setQuestionOrder(suite.getQuestionCount());
            suite.getQuestions().add(englishQuestion);
        }
    }

    private void addPage(QuestionSuite suite, int sheetPage) {
        suites.add(suite);
        firstSheetPages.add(sheetPage);
    }

    /** The pages, the end page not counted. */
    public int getPageCount() {
        return suites.size();
    }

    public boolean isSuitePage(int page) {
        return page >= 0 && page < suites.size() && suites.get(page) != null;
    }

    public boolean isReadPage(int page) {
        return page >= 0 && page < suites.size() && suites.get(page) == null;
    }

    public QuestionSuite getSuite(int page) {
        return isSuitePage(page) ? suites.get(page) : null;
    }

    /** The sheet page (as the answer card counts them) that a page starts at. */
    public int getFirstIndexOfPage(int page) {
        return firstSheetPages.get(page);
    }

    /** The end page's sheet index: one past the sheet's last page. */
    public int getEndIndex() {
        return navigator.getPageCount();
    }

    /** The sheet page of a question, by its index among all the questions. */
    public int mapQuestionIndex(int questionIndex) {
        return navigator.getPageIndex(questionIndex);
    }

    /** The page that holds a question, by its index among all the questions, and its place there. */
    public Pair<Integer, Integer> getPagePosition(int questionIndex) {
        for (int page = 0; page < suites.size(); page++) {
            QuestionSuite suite = suites.get(page);
            if (suite != null && questionIndex >= suite.getStartIndexOfTotal()
                    && questionIndex < suite.getStartIndexOfTotal() + suite.getQuestionCount()) {
                return new Pair<>(page, questionIndex - suite.getStartIndexOfTotal());
            }
        }
        return new Pair<>(suites.size(), 0);
    }
}
