/*
 * Lays out an exercise's pages from the controller's SheetNavigator, plus one extra last page from
 * the answer-card provider. getItem picks a chapter page, a choice question page that stays
 * editable until the exercise is submitted, or an unsupported page for any other or not yet loaded
 * question. Pages are never kept across a data change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseUnSupportFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;

/**
 * The pages of an exercise: its sheet's chapter and question pages, then the answer card (the
 * provider called with TRUE) as the last page.
 */
public class ExercisePagerAdapter extends FragmentStatePagerAdapter {
    public final ExerciseController controller;
    public final AnswerLookup<Boolean, Fragment> answerCardProvider;

    public ExercisePagerAdapter(FragmentManager fm, ExerciseController controller, AnswerLookup<Boolean, Fragment> answerCardProvider) {
        // Only the page on screen is resumed; the others are held at a lower lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.controller = controller;
        this.answerCardProvider = answerCardProvider;
    }

    @Override
    public int getCount() {
        // For example, 10 sheet pages give a count of 11, and position 10 is the answer card.
        return controller.getPages().getCount() + 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        SheetNavigator pages = controller.getPages();
        if (position >= pages.getCount()) {
            return answerCardProvider.apply(Boolean.TRUE);
        }
        if (pages.isChapter(position)) {
            return ChapterFragment.newInstance(pages.getChapter(position));
        }
        long questionId = pages.getQuestionId(position);
        String sheetName = controller.getExercise().sheet.name;
        BaseQuestion question = controller.getQuestion(questionId);
        // A question the controller has not loaded yet returns null here and gets the unsupported
        // page.
        if (question != null && QuestionTypeUtils.isChoice(question.type)) {
            BaseChoiceFragment fragment = BaseChoiceFragment.newInstance(questionId, sheetName);
            fragment.setEditable(!controller.getExercise().isSubmitted());
            return fragment;
        }
        return BaseUnSupportFragment.newInstance(questionId, sheetName);
    }

    /** Every page is made again, e.g. once the answers were replaced by another device's. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void release() {
        // Because getItemPosition answers POSITION_NONE, this call drops and recreates every page.
        notifyDataSetChanged();
    }
}
