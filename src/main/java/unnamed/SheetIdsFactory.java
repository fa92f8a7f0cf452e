/*
 * Lazily resolves the screen's question ids each time get is called. A given question list wins
 * over the exercise: when one is present, its ids are collected in order. Only when it is absent
 * does the list come from ExerciseUtils on the exercise.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * The question ids of a solution screen in sheet order: those of the questions it was given, else
 * those of the exercise's sheet.
 */
public final class SheetIdsFactory implements Provider<List<Long>> {
    public final DependencyProvider<Exercise> exercise;
    public final DependencyProvider<Optional<List<Question>>> questions;

    public SheetIdsFactory(DependencyProvider<Exercise> exercise, DependencyProvider<Optional<List<Question>>> questions) {
        this.exercise = exercise;
        this.questions = questions;
    }

    public static SheetIdsFactory create(DependencyProvider<Exercise> exercise, DependencyProvider<Optional<List<Question>>> questions) {
        return new SheetIdsFactory(exercise, questions);
    }

    @Override
    public List<Long> get() {
        Optional<List<Question>> given = questions.get();
        // Only an absent Optional falls back to the exercise. A present but empty list yields an
        // empty id list.
        if (!given.isPresent()) {
            return ExerciseUtils.getQuestionIdList(exercise.get());
        }
        // A new list on every call, in the given questions' order, with any duplicates kept.
        List<Long> ids = new ArrayList<>();
        for (Question question : given.get()) {
            ids.add(question.getId());
        }
        return ids;
    }
}
