/*
 * Category view for one user answer: createView installs a new FrameLayout, built from the
 * container's context, as the host's content view, hands the answer to the host's answer callback
 * when one is set, and then returns the host's content view as read after that callback ran.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.business.question.data.UserAnswer;

public class AnswerAnalysisView extends AbstractCategory {

    public final ViewGroup container;

    public final AnswerAnalysisHost host;

    public final UserAnswer userAnswer;

    public AnswerAnalysisView(AnswerAnalysisHost host, ViewGroup container, UserAnswer userAnswer) {
        this.host = host;
        this.container = container;
        this.userAnswer = userAnswer;
    }

    @Override
    public View createView() {
        AnswerAnalysisHost.setContentView(host, new FrameLayout(container.getContext()));
        if (AnswerAnalysisHost.getAnswerCallback(host) != null) {
            AnswerAnalysisHost.getAnswerCallback(host).accept(userAnswer);
        }
        return AnswerAnalysisHost.getContentView(host);
    }
}
