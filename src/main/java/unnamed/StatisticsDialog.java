package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.vallenix.android.module.video.ketang.statistics.Statistics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The statistics of a classroom exercise the teacher published: how many took part, and per
 * question the correct option, the user's choice and how many chose each option.
 */
public class StatisticsDialog {

    public static void show(Activity activity, Statistics statistics, AtomicReference<Dialog> dialogRef) {
        StringBuilder text = new StringBuilder("共" + statistics.getTotalUser() + "人参与");
        if (statistics.getQuestionStats() != null) {
            for (int i = 0; i < statistics.getQuestionStats().size(); i++) {
                Statistics.QuestionStat stat = statistics.getQuestionStats().get(i);
                text.append("\n第").append(i + 1).append("题 正确答案 ").append(stat.getCorrectOption());
                String choice = userChoice(statistics, stat.getQuestionId());
                if (choice != null) {
                    text.append("，你的答案 ").append(choice);
                }
                if (stat.optionStats != null) {
                    for (Statistics.OptionStat option : stat.optionStats) {
                        text.append("\n  ").append((char) ('A' + option.getIndex())).append("：").append(option.getAnswerCount()).append("人");
                    }
                }
            }
        }
        showText(activity, "练习统计", text, dialogRef);
    }

    private static String userChoice(Statistics statistics, long questionId) {
        if (statistics.getUserAnswers() != null) {
            for (Statistics.UserAnswer answer : statistics.getUserAnswers()) {
                if (answer.getQuestionId() == questionId) {
                    return answer.getUserChoiceAnswer();
                }
            }
        }
        return null;
    }

    /** A result dialog of the title and text, with one button. */
    static void showText(Activity activity, String title, CharSequence text, AtomicReference<Dialog> dialogRef) {
        MessageDialog dialog = new MessageDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelText(null)
                .setConfirmText("知道了")
                .build();
        showInPlace(dialog.dialog, dialogRef);
    }

    /** Shows the dialog in place of the one the reference holds. */
    static void showInPlace(Dialog dialog, AtomicReference<Dialog> dialogRef) {
        Dialog old = dialogRef.getAndSet(dialog);
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        dialog.show();
    }
}
