/*
 * Drives an exercise screen for special single-question sheets, with a pager whose pages are
 * chapters or questions. Each question gets a fragment chosen by question kind. bind() sets the
 * bar's menu, binds the views, installs the adapter, and wires the more and submit buttons.
 * Submitting is refused if the exercise was already submitted. It is also refused if
 * getSubmitError() reports empty answers for keyword-writing sheets. Otherwise the exercise
 * submits at once when everything is answered, and asks for confirmation when it is not. Index
 * handling and scrolling are delegated to ExerciseViewDefaults.
 */
package com.vallenix.android.gwy.question.exercise.question.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;
import com.vallenix.android.question.common.fragment.BaseUnSupportFragment;
import com.vallenix.android.question.common.fragment.BaseWritingFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;
import com.vallenix.android.question.common.fragment.KeyWordWritingFragment;
import com.vallenix.android.question.common.fragment.LinkUpFragment;
import com.vallenix.android.question.common.fragment.SKetchQuestionFragment;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import unnamed.ExerciseController;
import unnamed.DensityUtils2;
import unnamed.StringUtils;
import unnamed.QuestionDialogs;
import unnamed.SheetNavigator;
import unnamed.ConfirmDialog;
import unnamed.ExerciseMorePopup;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.QuestionTypes;
import unnamed.ExerciseViewDefaults;
import unnamed.ExerciseView;
import unnamed.SubmitConfirmListener;
import unnamed.SubjectUtils;

public class SingleQuestionExerciseView implements ExerciseView {
    public final BaseActivity activity;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.question_bar_submit)
    public View barSubmit;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    /**
     * Builds page fragments on demand from the controller it holds. It keeps no state of its own
     * besides that controller.
     */
    public static class QuestionPagerAdapter extends BaseFragmentPagerAdapter {
        public ExerciseController exerciseHolder;

        public QuestionPagerAdapter(FragmentManager fragmentManager, ExerciseController exerciseController) {
            super(fragmentManager);
            this.exerciseHolder = exerciseController;
        }

        @Override
        public int getCount() {
            return this.exerciseHolder.getPages().getCount();
        }

        /**
         * Chapter pages get a ChapterFragment. On question pages, the first matching check picks
         * the fragment: sketch, then keyword writing, then link-up, then writing, and otherwise an
         * unsupported placeholder.
         */
        @Override
        public Fragment getItem(int i) {
            BaseQuestionFragment fragment;
            SheetNavigator pages = this.exerciseHolder.getPages();
            if (pages.isChapter(i)) {
                return ChapterFragment.newInstance(pages.getChapter(i));
            }
            Long questionId = pages.getQuestionId(i);
            String sheetName = this.exerciseHolder.getExercise().sheet.name;
            Question question = (Question) this.exerciseHolder.getQuestion(questionId);
            if (SKetchQuestionFragment.isSketchQuestion(question)) {
                fragment = SKetchQuestionFragment.newInstance(questionId, sheetName);
                // The first three kinds stay editable while the exercise is missing or not yet
                // submitted, and become read-only after submission.
                fragment.setEditable(this.exerciseHolder.getExercise() == null || !this.exerciseHolder.getExercise().isSubmitted());
            } else if (KeyWordWritingFragment.isKeyWordWritingQuestion(this.exerciseHolder.getExercise().getSheet(), question)) {
                fragment = KeyWordWritingFragment.newInstance(questionId, sheetName);
                fragment.setEditable(this.exerciseHolder.getExercise() == null || !this.exerciseHolder.getExercise().isSubmitted());
            } else if (LinkUpFragment.isLinkUpType(question)) {
                fragment = LinkUpFragment.newInstance(questionId, sheetName);
                fragment.setEditable(this.exerciseHolder.getExercise() == null || !this.exerciseHolder.getExercise().isSubmitted());
            } else if (QuestionTypes.isWriting(question.type)) {
                return BaseWritingFragment.newInstance(questionId, sheetName);
            } else {
                return BaseUnSupportFragment.newInstance(questionId, sheetName);
            }
            return fragment;
        }
    }

    public SingleQuestionExerciseView(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final long getCurrentQuestionId(ExerciseController exerciseController) {
        return exerciseController.getPages().questionIdAt(getCurrentIndex());
    }

    /**
     * Returns null for every sheet type except the two keyword-writing types. For those, it
     * returns a fixed message when the answer map is empty or when any answer is missing or not
     * answered.
     */
    public static String getSubmitError(Exercise exercise, Map<Long, UserAnswer> map) {
        if (exercise == null || exercise.getSheet() == null || !(exercise.getSheet().getType() == Sheet.SHEET_TYPE_KEY_WORD_WRITING_EXERCISE || exercise.getSheet().getType() == Sheet.SHEET_TYPE_TIKU_KEY_WORD_WRITING_EXERCISE)) {
            return null;
        }
        if (StringUtils.isEmpty(map)) {
            return "提交答案不可为空";
        }
        for (UserAnswer userAnswer : map.values()) {
            if (userAnswer.getAnswer() == null || !userAnswer.getAnswer().isAnswered()) {
                return "提交答案不可为空";
            }
        }
        return null;
    }

    /**
     * True for five sheet types: sketch, both keyword-writing types, link-up and the offline type.
     */
    public static boolean isSpecialType(int sheetType) {
        return sheetType == Sheet.SHEET_TYPE_SKETCH_EXERCISE || sheetType == Sheet.SHEET_TYPE_KEY_WORD_WRITING_EXERCISE || sheetType == Sheet.SHEET_TYPE_TIKU_KEY_WORD_WRITING_EXERCISE || sheetType == Sheet.SHEET_TYPE_LINKUP_EXERCISE || sheetType == Sheet.SHEET_TYPE_SHENLUN_OFFLINE;
    }

    @Override
    public void bind(final String prefix, ExerciseBar exerciseBar, ViewPager viewPager, final ExerciseController exerciseController) {
        // The menu is set first and the views are bound afterwards, so the bound fields exist
        // before any listener is attached below.
        exerciseBar.setMenu(R.menu.single_question_exercise_question_bar);
        ButterKnife.bind(this, this.activity);
        viewPager.setAdapter(new QuestionPagerAdapter(this.activity.getSupportFragmentManager(), exerciseController));
        final int type = exerciseController.getExercise().sheet.type;
        this.barMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean supported;
                // If any of the three checks fails, the more button shows the simple popup instead
                // of the question popup.
                if (!SubjectUtils.isUnsupported(prefix) && SubjectUtils.isSupportedType(type) && exerciseController.getPages().hasQuestion(SingleQuestionExerciseView.this.getCurrentIndex())) {
                    supported = true;
                } else {
                    supported = false;
                }
                (supported
                        ? new ExerciseMorePopup.QuestionBuilder().buildForQuestion(SingleQuestionExerciseView.this.activity, prefix, SingleQuestionExerciseView.this.getCurrentQuestionId(exerciseController))
                        : new ExerciseMorePopup.SimpleBuilder().build(SingleQuestionExerciseView.this.activity))
                        .showAsDropDown(SingleQuestionExerciseView.this.barMore, 0, DensityUtils2.dp2px(6.0f));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The index view always starts at page 0. No page listener here updates it afterwards.
        QuestionDialogs.showIndex(this.questionIndex, exerciseController, 0);
        this.barSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: already submitted, then submit error, then all
                // answered. The first one that applies decides what happens.
                if (exerciseController.getExercise() != null && exerciseController.getExercise().isSubmitted()) {
                    ToastUtils.showShort("已提交，不可重复提交");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String submitError = SingleQuestionExerciseView.getSubmitError(exerciseController.getExercise(), exerciseController.getAnswerHolder().getAnswers());
                if (StringUtils.isNotEmpty(submitError)) {
                    ToastUtils.showShort(submitError);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else if (exerciseController.isAllAnswered()) {
                    exerciseController.submit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // With unanswered questions, submission waits for the user to confirm in a
                    // dialog. SubmitConfirmListener receives the controller.
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(SingleQuestionExerciseView.this.activity);
                    builder.setDialogManager(SingleQuestionExerciseView.this.activity.getDialogManager());
                    builder.setMessage("你还有题目未完成，确定交卷吗？");
                    builder.setListener(new SubmitConfirmListener(SingleQuestionExerciseView.this, exerciseController));
                    builder.build().show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
    }

    @Override
    public int getCurrentIndex() {
        // Delegates to the shared default implementation, as do setCurrentIndex and scrollPage.
        return ExerciseViewDefaults.getCurrentIndex(this);
    }

    @Override
    public void setCurrentIndex(int index) {
        ExerciseViewDefaults.setCurrentIndex(this, index);
    }

    @Override
    public void scrollPage(boolean reverse, long duration) {
        ExerciseViewDefaults.scrollPage(this, reverse, duration);
    }

    /**
     * Nothing to release, because this class keeps no reference to its adapter.
     */
    @Override
    public void destroy() {
    }
}
