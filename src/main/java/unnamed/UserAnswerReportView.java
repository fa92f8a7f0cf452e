/*
 * View contract for an answer report screen: it shows an answer or a loading state and exposes the
 * report list, the current index and the report data holder.
 */
package unnamed;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;

import java.util.List;

public interface UserAnswerReportView {
    void showUserAnswer(UserAnswer answer);

    void showLoading();

    List<Report.QuestionsBean> getQuestionReports();

    int getCurrentIndex();

    ValueLiveData<Report> getReportLiveData();
}
