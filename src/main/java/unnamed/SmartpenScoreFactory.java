/*
 * Builds a mark-action listener. When triggered, it converts smartpen mark data into
 * score-analysis items and opens the score popup at the tapped entry.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.question.common.data.primemanual.PrimeManualSmartpenUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.render.primemanual.analysis.smartpen.ManualMarkComponent;

import java.util.ArrayList;
import java.util.List;

public final class SmartpenScoreFactory {

    public static ManualMarkComponent.MarkActionListener createMarkCallback(Context context,
                                                                            List<PrimeManualSmartpenUserAnswer.MarkData> markDataList,
                                                                            Teacher teacher) {
        return (position, markView) -> {
            // The items are rebuilt on every tap from the list's current contents, so later
            // changes to markDataList show up.
            List<ScoreAnalysis> dataList = new ArrayList<>();
            for (int i = 0; i < markDataList.size(); i++) {
                PrimeManualSmartpenUserAnswer.MarkData markData = markDataList.get(i);
                ScoreAnalysis data = new ScoreAnalysis();
                // Each id is the item's list index, so the selected id string matches the
                // position.
                data.id = i;
                data.score = markData.score;
                data.fullMark = markData.fullScore;
                data.comment = markData.comment;
                dataList.add(data);
            }
            String scoreAnalysisId = "0";
            // An out-of-range position falls back to "0". For example, position -1 or position 5
            // with three items selects the first item's id.
            if (position >= 0 && position < dataList.size()) {
                ScoreAnalysis data = dataList.get(position);
                scoreAnalysisId = String.valueOf(data.id);
            }
            ScoreAnalysisPopup.show(context, dataList, scoreAnalysisId, teacher, null);
        };
    }
}
