/*
 * Callback with a single method that receives a ScoreAnalysis result.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

public interface ScoreAnalysisCallback {
    void onScoreAnalysis(ScoreAnalysis scoreAnalysis);
}
