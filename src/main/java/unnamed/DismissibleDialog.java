package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.dialog.SmartpenAnswerEditDialog$1;

import io.reactivex.ObservableSource;

/**
 * Shows the pages picked from the smart pen as one answer image; 提交 hands the answer to the page,
 * and the dialog closes once the page reports it saved.
 */
public class DismissibleDialog extends BaseDialog {
    public final FbActivity activity;
    public final long exerciseId;
    public final long questionId;
    public final SmartpenAnswer answer;
    public final AnswerLookup<SmartpenAnswer, ObservableSource<Boolean>> onSubmit;

    public DismissibleDialog(FbActivity activity, DialogManager dialogManager, long exerciseId, long questionId,
                             SmartpenAnswer answer, AnswerLookup<SmartpenAnswer, ObservableSource<Boolean>> onSubmit) {
        super(activity, dialogManager, null);
        this.activity = activity;
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.answer = answer;
        this.onSubmit = onSubmit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        if (answer != null && answer.bitmap != null) {
            imageView.setImageBitmap(answer.bitmap);
        }
        content.addView(imageView);
        Button submit = new Button(getContext());
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            activity.getDialogManager().showProgress(activity, "");
            ApiObservable.wrap(onSubmit.apply(answer)).subscribe(new SmartpenAnswerEditDialog$1(this, activity));
        });
        content.addView(submit);
        setContentView(content);
    }
}
