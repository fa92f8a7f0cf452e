/*
 * Reads the questions and solutions of one course from that course's question API and turns each
 * reply into the app's own types. Both reads take a comma-joined id string and map the response
 * lazily. A missing list in the response gives an empty list rather than null.
 */
package unnamed;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.question.common.data.PureSolution;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's question bank, read by question ids: the questions (as English questions, so that
 * suites can number them) and their solutions without the question part.
 */
public class QuestionRepository {
    public final String tiCourse;

    public QuestionRepository(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    /**
     * A new repository is made on each call, so nothing is kept between calls.
     */
    public static QuestionRepository get(String tiCourse) {
        return new QuestionRepository(tiCourse);
    }

    /** The questions of the comma-joined ids, in the order the server gives them. */
    public ApiObservable<List<EnglishQuestion>> getQuestions(String ids) {
        // The course string picks which question API instance is asked.
        return ApiUrls.getQuestionApi(tiCourse).getUniversalQuestions(ids).map(wrapper -> {
            List<EnglishQuestion> questions = new ArrayList<>();
            if (wrapper.questions != null) {
                for (Question question : wrapper.questions) {
                    // Each server question becomes exactly one EnglishQuestion, so the result
                    // keeps the reply's order and count.
                    questions.add(new EnglishQuestion(question));
                }
            }
            return questions;
        });
    }

    /** The solution parts of the comma-joined ids' solutions. */
    public ApiObservable<List<PureSolution>> getSolutions(String ids) {
        return ApiUrls.getQuestionApi(tiCourse).getUniSolutions(ids).map(uniSolutions -> {
            List<PureSolution> solutions = new ArrayList<>();
            if (uniSolutions.solutions != null) {
                for (com.vallenix.android.business.question.data.Solution item : uniSolutions.solutions) {
                    // Only the id, text, source, tags, flags and accessories are copied into the
                    // new PureSolution; other fields of the reply item are dropped.
                    PureSolution solution = new PureSolution();
                    solution.id = item.getId();
                    solution.solution = item.getSolution();
                    solution.source = item.getSource();
                    // Each list becomes an array, and a null list stays null instead of becoming
                    // an empty array.
                    solution.tags = item.getTags() == null ? null : item.getTags().toArray(new IdName[0]);
                    solution.flags = item.getFlags() == null ? null : item.getFlags().toArray(new IdName[0]);
                    solution.solutionAccessories = item.getSolutionAccessories() == null ? null
                            : item.getSolutionAccessories().toArray(new com.vallenix.android.business.question.data.accessory.Accessory[0]);
                    solutions.add(solution);
                }
            }
            return solutions;
        });
    }
}
