package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.module.souti.answer.constant.AnswerType;

public interface RouteNavigator {
    void navigate(Intent intent, int requestCode, Bundle options);

    void startActivity(Intent intent, int requestCode, Bundle options);

    /** Opens a textbook's answer directory; source is logged as the page it was opened from. */
    static void openTextbook(Context context, int id, String source) {
        openAnswer(context, AnswerType.TEXTBOOK, id, source);
    }

    /** Opens an online lesson's answer directory; source is logged as the page it was opened from. */
    static void openOnlineLesson(Context context, int id, String source) {
        openAnswer(context, AnswerType.ONLINE_LESSON, id, source);
    }

    static void openAnswer(Context context, AnswerType answerType, int id, String source) {
        Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                .path("/answer/directory")
                .param("id", id)
                .param("type", answerType.getServerType())
                .param("answerType", answerType)
                .param(EventParams.KEY_PREV_PAGE, source)
                .build());
    }
}
