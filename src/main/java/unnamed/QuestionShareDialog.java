/*
 * Share dialog for a Question that passes a fixed channel list to the base ShareDialog and
 * customises two of the channels. After the base onCreate builds the channel icons, the icon for
 * type 5 is rewired to open the question share page. createShare swaps type 6 for a
 * QuestionShareChannel carrying the question id, and every other type falls back to the base
 * class.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.module.share.R;
import com.vallenix.android.module.share.ShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class QuestionShareDialog extends ShareDialog {
    /**
     * The order matters: bindShareAppIcon treats the container's child at index i as the icon for
     * shareTypes2[i], so type 5 maps to the first child.
     */
    public static final int[] shareTypes2 = {5, 0, 1, 2, 4, 6};

    public Activity activity2;
    public Question question;

    public QuestionShareDialog(Activity activity, DialogManager dialogManager, ArticlePredicate<Integer, ShareChannel.ShareHost> getShareChannelHostFunc, Question question2) {
        super(activity, dialogManager, null, null, getShareChannelHostFunc, shareTypes2);
        this.activity2 = activity;
        this.question = question2;
    }

    /**
     * Only the first type-5 position is wired, after which the loop returns.
     */
    public final void bindShareAppIcon(ViewGroup viewGroup, int[] types) {
        for (int index = 0; index < types.length; index++) {
            if (types[index] == 5) {
                ((ImageView) viewGroup.getChildAt(index).findViewById(R.id.share_app_icon)).setOnClickListener((View v) -> {
                    Router.getInstance().open(activity2, new RouteRequest.RouteBuilder()
                            .path("/moment/share/question")
                            .put("question", question)
                            .build());

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the icons bound here are the ones the base dialog
        // created.
        bindShareAppIcon((ViewGroup) findViewById(com.vallenix.android.moment.R.id.share_app_container), shareTypes2);
    }

    @Override
    public ShareChannel createShare(int type, ShareChannel.ShareHost shareHost) {
        if (type == 6) {
            // The channel is built with 6 as a long and the question id as a string.
            return new QuestionShareChannel(shareHost, 6L, String.valueOf(question.getId()));
        } else {
            return super.createShare(type, shareHost);
        }
    }
}
