/*
 * Sprite model for SVGA animation, built from either a protobuf SpriteEntity or a JSON object and
 * holding an image key, a matte key and a list of frames. Both constructors wrap each frame entry
 * in SvgaFrame and apply the same keep rule, under which a frame can take over the shapes of the
 * frame before it.
 */
package unnamed;

import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.SpriteEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SvgaSprite {
    public final String imageKey;
    public final List<SvgaFrame> frames;
    public final String matteKey;

    public final String getImageKey() {
        return this.imageKey;
    }

    public final List<SvgaFrame> getFrames() {
        return this.frames;
    }

    public final String getMatteKey() {
        return this.matteKey;
    }

    public SvgaSprite(SpriteEntity obj) {
        Intrinsics.f(obj, "obj");
        this.imageKey = obj.imageKey;
        this.matteKey = obj.matteKey;
        // A null frame list gives the empty list from Lists.
        Iterable<FrameEntity> frameEntities = obj.frames;
        List<SvgaFrame> mutableFrames;
        if (frameEntities != null) {
            mutableFrames = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(frameEntities, 10));
            // lastFrame is updated after any reuse, so a run of keep frames all end up with the
            // shapes of the frame before the run. For frames A, B (keep) and C (keep), B takes A's
            // shapes and C then takes those same shapes from B.
            SvgaFrame lastFrame = null;

            for (FrameEntity it : frameEntities) {
                Intrinsics.b(it, "it");
                SvgaFrame current = new SvgaFrame(it);
                // a frame whose first shape is marked keep reuses the previous frame's shapes
                if (!current.getShapes().isEmpty() && CollectionsKt___CollectionsKt.N(current.getShapes()).isKeep()
                        && lastFrame != null) {
                    current.setShapes(lastFrame.getShapes());
                }

                mutableFrames.add(current);
                lastFrame = current;
            }
        } else {
            mutableFrames = Lists.emptyList();
        }

        this.frames = mutableFrames;
    }

    public SvgaSprite(JSONObject obj) {
        Intrinsics.f(obj, "obj");
        // optString gives an empty string for a missing key, whereas the protobuf constructor
        // copies the key fields as they are.
        this.imageKey = obj.optString("imageKey");
        this.matteKey = obj.optString("matteKey");
        List<SvgaFrame> mutableFrames = new ArrayList<>();
        JSONArray multipleData = obj.optJSONArray("frames");
        if (multipleData != null) {
            int length = multipleData.length();
            for (int index = 0; index < length; index++) {
                // Entries that are not JSON objects are skipped, so they neither appear in frames
                // nor count as the previous frame for the keep rule.
                JSONObject entity = multipleData.optJSONObject(index);
                if (entity != null) {
                    SvgaFrame current = new SvgaFrame(entity);
                    if (!current.getShapes().isEmpty() && CollectionsKt___CollectionsKt.N(current.getShapes()).isKeep()
                            && mutableFrames.size() > 0) {
                        current.setShapes(CollectionsKt___CollectionsKt.Y(mutableFrames).getShapes());
                    }

                    mutableFrames.add(current);
                }
            }
        }

        this.frames = CollectionsKt___CollectionsKt.t0(mutableFrames);
    }
}
