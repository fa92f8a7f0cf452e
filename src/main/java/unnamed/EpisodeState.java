/*
 * A renderable list item for one episode's analysis-video section, titled 解析视频. Its changeCallback
 * observes the episode cache entry for episodeId and passes the episode at key 0 to
 * checkMembership. Episodes that MemberVideoRender.isMemberEpisode accepts render at once with no
 * member state, and others render each time the observed membership for courseId changes.
 * showRender only installs a viewCreator that builds a MemberVideoRender inside a SectionRender,
 * then marks the item visible.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.exercise.objective.MemberShipState;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.question.common.render.SectionRender;

import java.util.Map;

public class EpisodeState extends RenderableItem {
    public final FragmentActivity activity;
    public final MarkRenderer owner;
    public final MemberShipState memberState;
    public final ClockSource renderer;
    public final FeatureFlags videoLoader;
    public final String courseId;
    public final long episodeId;

    public EpisodeState(String courseId, long episodeId,
                        FragmentActivity activity, final MarkRenderer owner,
                        MemberShipState memberState, Cache2<Long, Map<Integer, Episode>> episodeCache,
                        ClockSource renderer,
                        FeatureFlags videoLoader) {
        // Every instance passes the same value, the class's hash code.
        super(EpisodeState.class.hashCode());
        this.courseId = courseId;
        this.episodeId = episodeId;
        this.activity = activity;
        this.owner = owner;
        this.memberState = memberState;
        this.renderer = renderer;
        this.videoLoader = videoLoader;

        changeCallback = item -> episodeCache.get(episodeId).observe(owner, episodeMap -> {
            // Maps rejected by StringUtils.isEmpty are skipped. A missing key 0 gives null, which
            // checkMembership ignores.
            if (StringUtils.isEmpty(episodeMap)) {
                return;
            }
            Episode episode = episodeMap.get(0);
            checkMembership(episode);
        });
    }

    /**
     * View 与 UserMemberState 的变化相关。
     *
     * @param episode
     */
    public final void checkMembership(@Nullable final Episode episode) {
        if (episode == null) {
            return;
        }
        // When MemberVideoRender.isMemberEpisode accepts the episode, it renders at once with no member state
        // and does not observe membership.
        if (MemberVideoRender.isMemberEpisode(episode)) {
            showRender(episode, null);
            return;
        }

        // Each call registers a new observer that has its own lastState.
        memberState.observeMemberState(courseId).observe(owner, new OnResultObserver<UserMemberState>() {
            public UserMemberState lastState;

            @Override
            public void onResult(UserMemberState state) {
                // Re-renders only when isMember flips. For example, the states member, member,
                // non-member render on the first and third.
                if (lastState != null && lastState.isMember() == state.isMember()) {
                    return;
                }
                lastState = state;
                showRender(episode, state);
            }

        });
    }

    public final void showRender(final Episode episode, final UserMemberState userMemberState) {
        // The render loads video through videoLoader.loadVideo for this episodeId, passing the
        // include flags the render chooses.
        viewCreator = parent -> {
            MemberVideoRender render = new MemberVideoRender(
                    courseId, episodeId, activity, owner, episode, userMemberState,
                    renderer, (includeMember, includeTeacher) -> videoLoader.loadVideo(episodeId,
                            includeMember, includeTeacher));
            return ViewHolders.createHolder(new SectionRender(parent.getContext(), "解析视频", render));
        };
        this.setVisible(true);
    }
}
