package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.kaoyan.ModuleAccessory;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishExerciseObserver;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * The English exercise's dialogs: the one shown when another device holds the exercise's lock.
 */
public class EnglishExerciseHelper {

    /**
     * Shows the lock dialog. Continuing sends the local answers with a lock request and reloads the
     * exercise's answers through {@link EnglishExerciseObserver}, which reports to the callbacks;
     * giving up closes the screen.
     */
    public static BaseDialog createLockedDialog(FbActivity activity, String tiCourse, long exerciseId, Throwable t,
                                                ExerciseController controller, Callback<Void> conflictCallback,
                                                Callback<Boolean> successCallback) {
        BaseDialog dialog = ConfirmDialog.Factory.create(activity, activity.getDialogManager(),
                "当前有另外一台设备正在答题，如果选择继续答题，则保存当前作答和另一设备的其它作答内容；如果选择放弃作答，则退出当前答题，仅保存另一设备的作答进度",
                "", "继续作答", "放弃作答", false, new ConfirmDialog.Listener() {
                    @Override
                    public void onNegativeClick() {
                        activity.finish();
                    }

                    @Override
                    public void onPositiveClick() {
                        Map<Long, UserAnswer> userAnswers = controller.getAnswerSyncer().getUserAnswers();
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                                JsonUtils2.toJson(userAnswers.values()));
                        QuestionApi api = ApiUrls.getApi(tiCourse);
                        api.lockExercise(exerciseId, body).flatMap(response -> {
                            if (response.code() != 200) {
                                throw new HttpException(response);
                            }
                            if (!Boolean.TRUE.equals(response.body())) {
                                throw new ApiRspContentException(0, "require exercise lock fail");
                            }
                            return api.getExercise(exerciseId);
                        }).subscribeOn(AppSchedulers.io()).observeOn(MainScheduler.mainThread())
                                .subscribe(new EnglishExerciseObserver(this, controller, successCallback, activity,
                                        tiCourse, exerciseId, conflictCallback));
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * Shows the description of a question type's module (the tip beside the material).
     */
    public static void showDesc(Activity activity, String desc, View view) {
        new AlertDialog.Builder(activity).setMessage(desc).setPositiveButton("知道了", null).show();
    }

    /**
     * Whether the question is one of a Section II Part B suite, whose questions all choose from the
     * suite's one list of options (headings, matching information, sentences, paragraphs): its
     * solution shows only the options that were right or chosen wrongly.
     */
    public static boolean isMustAnswerOption(Question question) {
        int module = QuestionTypeUtils.getKaoyanType(question);
        return module >= ModuleAccessory.SECTION_II_READING_COMPREHENSION_PART_B_SUBHEADINGS
                && module <= ModuleAccessory.SECTION_II_READING_COMPREHENSION_PART_B_REORGANIZING_PARAGRAHS;
    }

    /**
     * The text a choice shows in its blank of the material: the option's text, else its letter.
     */
    public static String getChoiceText(QuestionSuite suite, int choice, String option) {
        return StringUtils.isEmpty(option) ? ChoiceUtils.getOptionLabel(choice) : option;
    }
}
