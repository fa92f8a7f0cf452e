package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.question.common.render.MemberVideoRender;

import java.util.List;

/**
 * An activity that shows member explanation videos itself: the render hands it its views and the
 * episode instead of handling the play button.
 */
public interface MemberVideoHost {
    void showMemberVideo(MemberVideoRender render, ViewGroup videoWrapper, FrameLayout tipContainer,
            View playView, View vipFlagView, Episode episode, List<Integer> supportedTypes, long exerciseId);
}
