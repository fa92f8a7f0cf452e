/*
 * Builds the keypoint card's view in code: a vertical layout with a fixed title, then each
 * keypoint of the list with its whole subtree as indented rows, added by a recursive walk.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.accessory.kaoyan.StageKeypointAccessory;

import java.util.List;

/**
 * The "考点" of a solution as stage keypoints: each keypoint and, indented below it, its
 * children, by name. No view without keypoints.
 */
public class StageKeypointCard extends ViewHolderItem {
    public final Context context;
    public final List<StageKeypointAccessory.StageKeypoint> keypoints;

    public StageKeypointCard(Context context, List<StageKeypointAccessory.StageKeypoint> keypoints) {
        this.context = context;
        this.keypoints = keypoints;
    }

    @Override
    public View createView() {
        if (keypoints == null || keypoints.isEmpty()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20dp at the sides and half of that, 10dp, above and below the card.
        int padding = DensityUtils.dp(20);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        TextView title = new TextView(context);
        title.setText("考点");
        title.setTextSize(16);
        layout.addView(title);
        for (StageKeypointAccessory.StageKeypoint keypoint : keypoints) {
            addKeypoint(layout, keypoint, 0);
        }
        return layout;
    }

    public final void addKeypoint(LinearLayout layout, StageKeypointAccessory.StageKeypoint keypoint, int depth) {
        TextView name = new TextView(context);
        name.setText(keypoint.getName());
        // The left padding grows 15dp a level, so a top keypoint at depth 0 sits flush and a
        // grandchild at depth 2 starts 30dp in; every row gets 5dp above it.
        name.setPadding(DensityUtils.dp(15) * depth, DensityUtils.dp(5), 0, 0);
        layout.addView(name);
        // Children are added right after their parent, depth first, so the rows read top to bottom
        // as a pre-order walk of the tree.
        for (StageKeypointAccessory.StageKeypoint child : keypoint.getChildren()) {
            addKeypoint(layout, child, depth + 1);
        }
    }
}
