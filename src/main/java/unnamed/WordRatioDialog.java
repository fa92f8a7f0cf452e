/*
 * Formats a WordRatio as text: the question, then one line per character with its chosen share as
 * a percentage. The text is shown through StatisticsDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.vallenix.android.module.video.ketang.statistics.WordRatio;

import java.util.concurrent.atomic.AtomicReference;

/** The outline exercise's result: the question and how often each character was chosen. */
public class WordRatioDialog {

    public static void show(Activity activity, WordRatio wordRatio, AtomicReference<Dialog> dialogRef) {
        // A null question leaves only the ratio lines.
        StringBuilder text = new StringBuilder(wordRatio.questionDesc == null ? "" : wordRatio.questionDesc);
        if (wordRatio.wordChosenRatio != null) {
            for (WordRatio.CharRatio ratio : wordRatio.wordChosenRatio) {
                // chosenRatio is a fraction: 0.456 becomes Math.round(45.6) = 46 and shows as 46%.
                text.append("\n").append(ratio.character).append("：").append(Math.round(ratio.chosenRatio * 100)).append("%");
            }
        }
        StatisticsDialog.showText(activity, "选词统计", text, dialogRef);
    }
}
