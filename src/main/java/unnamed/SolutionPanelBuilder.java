/*
 * A page is configured through setters, then createPanel() returns a Panel. Its createView() reads
 * the builder's current fields to stack, top to bottom, an optional title, the material, the
 * content area and the footer, and finally hands the content layout to the action listener.
 * Because Panel is an inner class reading live fields, setters called after createPanel() still
 * affect views created later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.ubb.UbbView;

/**
 * The page of one practice question: the question's material (when it has one) above a scrolling
 * panel that the action listener fills with the question, its options or its solution, and an
 * optional footer under it.
 */
public class SolutionPanelBuilder {

    /** Fills the panel's content layout. */
    public interface ActionListener {
        /**
         * Called once per createView(), after every part is laid out, with the layout to fill and
         * the panel that owns it.
         */
        void onAction(LinearLayout content, Panel panel);
    }

    public Solution solution;
    public boolean showTitle;
    public int width;
    public String title;
    public View footer;
    public ActionListener actionListener;
    /** Gives the content's container (a QuestionViews.ContentContainer); a plain scrolling one when unset. */
    public PointProvider provider;

    public void setSolution(Solution solution) {
        this.solution = solution;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /** The size of the material part, above the question. */
    public void setWidth(int width) {
        // The value becomes the material scroll view's height, so zero gives the material no room.
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFooter(View footer) {
        this.footer = footer;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setProvider(PointProvider provider) {
        this.provider = provider;
    }

    public Panel createPanel(Context context) {
        return new Panel();
    }

    public class Panel {
        public View createView(Context context) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // The title shows only when it is both enabled and set.
            if (showTitle && title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                root.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
            }
            // Material is skipped when there is no solution, no material or empty UBB content.
            if (solution != null && solution.material != null && !Solution.isEmptyUbb(solution.material.getContent())) {
                ScrollView materialScroll = new ScrollView(context);
                UbbView materialView = new UbbView(context);
                materialView.setUbb(solution.material.getContent());
                materialScroll.addView(materialView, new LinearLayout.LayoutParams(-1, -2));
                root.addView(materialScroll, new LinearLayout.LayoutParams(-1, width));
            }
            LinearLayout content;
            if (provider != null) {
                // The provider's object must be a QuestionViews.ContentContainer, or the cast
                // throws ClassCastException.
                QuestionViews.ContentContainer container = (QuestionViews.ContentContainer) provider.get();
                content = container.getContentLayout();
                // Height 0 with weight 1 lets the content take whatever room the title, material
                // and footer leave.
                root.addView(container.getRootView(), new LinearLayout.LayoutParams(-1, 0, 1f));
            } else {
                ScrollView scrollView = new ScrollView(context);
                content = new LinearLayout(context);
                content.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(content, new LinearLayout.LayoutParams(-1, -2));
                root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));
            }
            if (footer != null) {
                root.addView(footer, new LinearLayout.LayoutParams(-1, -2));
            }
            // Runs last so the listener sees the fully built hierarchy; without a listener the
            // content stays empty.
            if (actionListener != null) {
                actionListener.onAction(content, this);
            }
            return root;
        }
    }
}
