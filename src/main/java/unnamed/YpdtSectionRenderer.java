/*
 * Renderable item that starts hidden and shows a section only for an episode
 * YpdtRender.isAudioEpisode accepts: its change callback observes the episodes cache entry for
 * episodeId, and callback3 then takes the episode under key 1, installs a view creator wrapping a
 * YpdtRender in a SectionRender, and makes the item visible.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.YpdtRender;

import java.util.Map;

public class YpdtSectionRenderer extends RenderableItem {

    public YpdtSectionRenderer(long episodeId, Cache2<Long, Map<Integer, Episode>> episodesCache, ClockSource clockSource, MarkRenderer markRenderer, FragmentActivity activity) {
        super(YpdtSectionRenderer.class.hashCode());
        setVisible(false);
        ResultCallback3<Map<Integer, Episode>> callback3 = episodeMap -> {
            // A map StringUtils.isEmpty reports as empty leaves the item hidden.
            if (StringUtils.isEmpty(episodeMap)) {
                return;
            }

            Episode episode = episodeMap.get(1);

            if (YpdtRender.isAudioEpisode(episode)) {
                // 音频课，显示单独的音频读题部分。
                this.viewCreator = parent -> ViewHolders.createHolder(
                        new SectionRender(parent.getContext(), "音频读题",
                                new YpdtRender(activity, markRenderer, clockSource, episode)));
                setVisible(true);
            }
        };
        // Nothing is observed until changeCallback runs.
        this.changeCallback = item -> episodesCache.get(episodeId).observe(markRenderer, callback3);
    }
}
