/*
 * Builds a keypoint section view with a fixed title, the IdName items laid out in a
 * KeypointTagFlowLayout, and an optional source line. A one-time guide tip is tied to a boolean
 * preference: the layout gets told whether the tip is still pending, and its callback records the
 * tip as shown. addTipViews then shows two tip targets through TipManager and places a tip image
 * with a small pointer over a horizontal range. A click on the image removes both added views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.KeypointTagFlowLayout;
import com.vallenix.android.ui.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class KeypointSection extends AbstractCategory {
    public Context context;
    public IdName[] items;
    public FlowLayout.Delegate<IdName> delegate;
    /**
     * A null or empty value hides both the source text and its title row.
     */
    public final String source;

    public KeypointSection(Context context, IdName[] items, FlowLayout.Delegate<IdName> delegate, String source) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        this.source = source;
    }

    /**
     * Static forwarders to the instance methods, for callers holding only a section reference.
     */
    public static void markTipShownFor(KeypointSection section) {
        section.markTipShown();
    }

    public static void addTipViewsFor(KeypointSection section, ViewGroup layout, int left, int top, int right) {
        section.addTipViews(layout, left, top, right);
    }

    @Override
    public View createView() {
        // Inflated with no parent, so the root gets its layout params from whoever attaches it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.question_solution_keypoint_section, null);
        ViewHelper viewHelper = new ViewHelper(view);
        viewHelper.setVisibility(R.id.section_head_collapse, View.GONE);
        viewHelper.setText(R.id.section_head_title,"考点");
        KeypointTagFlowLayout keypointLayout = (KeypointTagFlowLayout) viewHelper.findView(R.id.keypoints);
        // True is passed only while the preference is unset. The callback writes the flag before
        // anything else, so views created afterwards pass false. It then adds a global layout
        // listener built from this section, the layout and the helper.
        keypointLayout.setup(!isTipShown(), (layout)-> {
            markTipShown();
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new KeypointLayoutListener(this,layout,viewHelper));
        });
        keypointLayout.setSpacing(DensityUtils.dp(15.0F));
        keypointLayout.setDelegate(this.delegate);
        keypointLayout.setItems(this.items);
        if (StringUtils.isEmpty(this.source)) {
            viewHelper.setVisibility(R.id.source, View.GONE);
            viewHelper.setVisibility(R.id.source_title, View.GONE);
        } else {
            viewHelper.setText(R.id.source, this.source);
        }
        return view;
    }

    /**
     * Reads the same preference file and key that markTipShown writes, defaulting to false when
     * the key is absent.
     */
    public final boolean isTipShown(){
        return BooleanPreferenceStore.get("com.vallenix.android.gwy.question.pref",
                "keypoint.analysis.tip.showed", Boolean.FALSE).booleanValue();
    }

    public final void markTipShown(){
        BooleanPreferenceStore.put("com.vallenix.android.gwy.question.pref",
                "keypoint.analysis.tip.showed", Boolean.TRUE);
    }

    public final void addTipViews(ViewGroup layout, int left, int top, int right){
        // Both anonymous targets return a fixed page name and delegate enabled, trackable, parent
        // and last to PageNameHelper, passing themselves in.
        TipManager.show(new TipGuide.TipTarget() {
            @Override
            public boolean isEnabled() {
                return PageNameHelper.isEnabled(this);
            }

            @Override
            public boolean isTrackable() {
                return PageNameHelper.isTrackable(this);
            }

            @Override
            public String getPageName() {
                return "MedHandouts.lead";
            }

            @Override
            public TipGuide.TipTarget getParent() {
                return PageNameHelper.getParent(this);
            }

            @Override
            public boolean isLast() {
                return PageNameHelper.isLast(this);
            }
        }, new TipGuide.TipTarget() {
            @Override
            public boolean isEnabled() {
                return PageNameHelper.isEnabled(this);
            }

            @Override
            public boolean isTrackable() {
                return PageNameHelper.isTrackable(this);
            }

            @Override
            public String getPageName() {
                return "Question.keypoint";
            }

            @Override
            public TipGuide.TipTarget getParent() {
                return PageNameHelper.getParent(this);
            }

            @Override
            public boolean isLast() {
                return PageNameHelper.isLast(this);
            }
        },null);
        ImageView bIcon = new ImageView(this.context);
        bIcon.setId(R.id.keypoint_tip_triangle);
        bIcon.setImageResource(R.drawable.question_keypoint_analysis_guide_tip_bottom);
        FrameLayout.LayoutParams bParam = new FrameLayout.LayoutParams(DensityUtils.dp(23.0F), DensityUtils.dp(7.0F));
        // The tip image below is 36 dp tall and placed at top, so this 7 dp pointer sits directly
        // beneath it.
        bParam.topMargin = DensityUtils.dp(36.0F) + top;
        int centerLeft = (left + right) /2;
        // Half of the 23 dp pointer width, rounded to 12 dp, centres the pointer on the midpoint
        // of left and right.
        bParam.leftMargin = centerLeft - DensityUtils.dp(12.0F);
        layout.addView(bIcon,bParam);
        ImageView tip = new ImageView(this.context);
        tip.setId(R.id.keypoint_tip_img);
        tip.setImageResource(R.drawable.question_keypoint_analysis_guide_tip);
        FrameLayout.LayoutParams tipParam = new FrameLayout.LayoutParams(DensityUtils.dp(242.0F), DensityUtils.dp(36.0F));
        tipParam.topMargin = top;
        // The tip starts 121 dp (half its 242 dp width) left of centre and is floored at 0. The
        // right-edge bound is applied last, so it wins. Example at 3 px per dp with left 100 and
        // right 300: centre 200, 200 - 363 = -163, floored to 0.
        tipParam.leftMargin = Math.min(layout.getWidth() - DensityUtils.dp(242.0F), Math.max(0, centerLeft - DensityUtils.dp(121.0F)));
        layout.addView(tip,tipParam);
        // Only the tip image gets a listener. Tapping it removes both views and reports the click
        // to the Sensors Analytics SDK.
        tip.setOnClickListener(v->{
            layout.removeView(tip);
            layout.removeView(bIcon);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
