/*
 * Static helpers for question screens. They include view factories with the question text color
 * and default size, and a scroll container wrapping a vertical content layout. Ancestor lookups
 * stop at the activity's content root. UbbMarkProcessor builders use a stored-mark key made from
 * the question id, a prefix that depends on whether the question is a Solution, and optionally a
 * group id. Nested interfaces set the contract for content containers, material views and attach
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.ui.shenlun.StaticUbbView;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;

import java.util.Locale;

public class QuestionViews {

    /**
     * 创建一个通用的内容容器
     */
    public static class DefaultContentContainer implements ContentContainer {

        /**
         * getRootView and getScrollView both return this same view, whose only child is
         * contentLayout.
         */
        public FbScrollView scrollView;
        public LinearLayout contentLayout;

        public DefaultContentContainer(Context context) {
            scrollView = new FbScrollView(context);
            scrollView.setBackgroundResource(R.color.content_bg);
            contentLayout = new FbLinearLayout(context);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            // The 15 dp bottom padding is converted to pixels on the device.
            contentLayout.setPadding(0, 0, 0, DensityUtils2.dpToPx(15));
            ViewUtils.addMatchWrapContent(scrollView, contentLayout);
        }

        @Override
        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        @Override
        public ViewGroup getRootView() {
            return scrollView;
        }

        @Override
        public FbScrollView getScrollView() {
            return scrollView;
        }
    }

    public interface MaterialViewFactory {

        /**
         * Create material mark processor.
         */
        UbbView.UbbViewDelegate createProcessor(Activity activity, Question question, Material material);

        /**
         * Create default material view.
         *
         * @param context   ui context
         * @param material  instance of {@link Material}
         * @param processor {@link com.vallenix.android.ubb.UbbView.UbbViewDelegate}
         * @return a view represents the material content
         */
        View createView(Context context, Material material,
                        UbbView.UbbViewDelegate processor);
    }

    public interface ContentAttachListener {
        void onAttach(@NonNull LinearLayout contentLayout, @Nullable View contentView);
    }

    /**
     * 用于内部包含主内容（材料，题干等）和各种小提示区域的容器
     */
    public interface ContentContainer {

        /**
         * 获取主要内容 layout，可以 addView
         */
        LinearLayout getContentLayout();

        /**
         * 获取 contentLayout 的容器，整个布局的根 View
         */
        ViewGroup getRootView();

        /**
         * 获取最外层的 scrollView
         */
        FbScrollView getScrollView();
    }

    public static UbbMarkProcessor createMaterialProcessor(Activity activity,
                                                           Question question, long groupId) {
        // The groupId becomes the second number in the mark key.
        return buildMaterialProcessorWithIndex(activity, question, groupId);
    }

    public static UbbMarkProcessor createDefaultMaterialProcessor(Activity activity, Question question) {
        return buildMaterialProcessor(activity, question);
    }


    @Deprecated
    public static ScrollView findScrollView(View view) {
        return findAncestorOfType(view, ScrollView.class);
    }

    /**
     * Walks up the parents and returns the first whose class is targetClass or a subclass of it.
     * The starting view itself is never tested. A null view, a non-ViewGroup parent or reaching
     * android.R.id.content ends the walk with null.
     */
    public static <T extends ViewGroup> T findAncestorOfType(View view, Class<T> targetClass) {
        if (view == null) {
            return null;
        }
        while (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // Stopping at the content root keeps the search inside the activity's own layout.
            if (parent == null || parent.getId() == android.R.id.content) {
                break;
            }
            if (targetClass.isAssignableFrom(parent.getClass())) {
                // The unchecked cast holds because isAssignableFrom has just confirmed the type.
                return (T) parent;
            }
            view = parent;
        }
        return null;
    }

    @Deprecated
    public static ViewGroup findScrollableParent(View view) {
        // A RecyclerView ancestor wins even over a nearer ScrollView. For a view inside a
        // ScrollView inside a RecyclerView, the RecyclerView is returned.
        RecyclerView recyclerView = findAncestorOfType(view, RecyclerView.class);
        if (recyclerView != null) {
            return recyclerView;
        }
        return findScrollView(view);
    }

    public static UbbView createStaticUbbView(Context context) {
        // Same styling as createUbbView, but builds a StaticUbbView.
        UbbView view = new StaticUbbView(context);
        view.setTextColor(context.getResources().getColor(R.color.question_content_text_color));
        // Passes the pixel dimension straight to the UbbView.
        view.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.question_default_text_size));
        return view;
    }

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; the
        // one-argument setTextSize would read them as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.question_default_text_size));
        textView.setTextColor(context.getResources().getColor(R.color.question_content_text_color));
        // Adds 13 dp of extra line spacing with a multiplier of 1.
        textView.setLineSpacing(DensityUtils2.dpToFloatPx(13), 1);
        return textView;
    }

    public static UbbView createUbbView(Context context) {
        UbbView view = new UbbView(context);
        view.setTextColor(context.getResources().getColor(R.color.question_content_text_color));
        view.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.question_default_text_size));
        return view;
    }

    public static UbbMarkProcessor buildMaterialProcessor(Activity activity, Question question) {
        String groupId;
        if (question instanceof Solution) {
            // For question id 42 the key is "42_material" for a Solution and
            // "exercise_42_material" otherwise.
            groupId = String.format("%s_material", question.id);
        } else {
            groupId = String.format("exercise_%s_material", question.id);
        }
        return new UbbMarkProcessor(activity, new UbbMarkProcessor.StoredMarkStore(groupId));
    }

    public static UbbMarkProcessor buildMaterialProcessorWithIndex(Activity activity,
                                                                   Question question,
                                                                   long groupId) {
        String groupIdPattern;
        if (question instanceof Solution) {
            // %d needs an integral question id. For id 42 and groupId 7 the key is
            // "42_7_material", or "exercise_42_7_material" when the question is not a Solution.
            groupIdPattern = "%d_%d_material";
        } else {
            groupIdPattern = "exercise_%d_%d_material";
        }
        // The inner format substitutes the ids. The outer Locale.CHINESE call gets the finished
        // key, which holds no format specifiers, and returns it unchanged.
        return new UbbMarkProcessor(activity, new UbbMarkProcessor.StoredMarkStore(String.format(
                Locale.CHINESE,
                String.format(groupIdPattern, question.id, groupId))));
    }
}
