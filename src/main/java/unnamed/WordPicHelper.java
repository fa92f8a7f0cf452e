/*
 * Makes UbbView text selectable across a view tree so that a selected word opens a word dialog,
 * and shows a one-time pick-word guide. bindPicWord walks a view and its descendants, giving each
 * UbbView a delegate. With needLayout it also registers a shared layout listener that re-binds
 * children on relayout. A RecyclerView gets a hierarchy listener that re-binds when children are
 * added. showWordDialogWithDelegate builds the delegate that opens WordDialogFragment over the
 * activity's content view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.searchword.WordDialogFragment;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.guide.GuideUtils;

import java.util.Collections;

public class WordPicHelper {
    /**
     * One listener instance serves every bound root, and its delegates are those of the most
     * recent bind or attach, so all roots re-bind with the latest pair.
     */
    public static GuideLayoutListener layoutListener = new GuideLayoutListener();

    public static class GuideLayoutListener implements View.OnLayoutChangeListener {
        public AnswerLookup<UbbView, UbbView.UbbViewDelegate> viewFactory;
        public AbstractUbbSelectListener delegate;

        public void setDelegates(AnswerLookup<UbbView, UbbView.UbbViewDelegate> viewFactory, AbstractUbbSelectListener delegate) {
            this.viewFactory = viewFactory;
            this.delegate = delegate;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (v instanceof ViewGroup) {
                ViewGroup mother = (ViewGroup) v;
                for (int i = 0; i < mother.getChildCount(); i++) {
                    View son = mother.getChildAt(i);
                    WordPicHelper.attachPicWord(son, this.viewFactory, this.delegate, false);
                }
            }
        }
    }

    public static void attachPicWord(View target, AnswerLookup<UbbView, UbbView.UbbViewDelegate> viewFactory, AbstractUbbSelectListener delegate, boolean needLayout) {
        bindPicWord(target, viewFactory, delegate, needLayout);
    }

    public static void showPickWordGuide(GuideDialogManager guideDialogManager, Context context, int type) {
        if (guideDialogManager == null || context == null) {
            return;
        }
        // The key combines the guide type and the user id, so each user gets each type's guide
        // once; the flag defaults to true and is cleared before the guide is built.
        String key = String.format("%s_%d_%s", "guide_pick_word", type,
                AccountManager.getInstance().getUserId());
        boolean show = BooleanPreferenceStore.get("business.common.pref", key, true);
        if (!show) {
            return;
        }
        BooleanPreferenceStore.put("business.common.pref", key, false);

        ViewPathCache guideViewPath = new ViewPathCache();
        // The highlight rect has zero size at the origin; the hint image is centered horizontally,
        // 120dp from the top.
        RectF rect = new RectF(0f, 0f, 0f, 0f);
        RectF screenRect = new RectF(0, 0, ScreenUtils.getRealScreenWidth(), ScreenUtils.getRealScreenHeight());
        guideViewPath.setPath(GuideUtils.createHighlightPath(screenRect, rect, DensityUtils2.dp2px(0)));

        ImageView backView = new ImageView(context);
        backView.setImageResource(R.drawable.kaoyan_wordbase_guide_pick_word);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = DensityUtils2.dp2px(120);
        backView.setLayoutParams(layoutParams);
        guideViewPath.addView(backView);

        guideDialogManager.addGuides(Collections.singletonList(guideViewPath));
    }

    public static void bindPicWord(View target, AnswerLookup<UbbView, UbbView.UbbViewDelegate> viewFactory, AbstractUbbSelectListener delegate, boolean needLayout) {
        if (target == null || delegate == null) {
            return;
        }
        if (target instanceof UbbView) {
            UbbView tv = (UbbView) target;
            // A view-specific delegate from viewFactory wins; when there is no factory or it
            // returns null, the shared selection delegate is used.
            UbbView.UbbViewDelegate f = null;
            if (viewFactory != null) {
                f = viewFactory.apply(tv);
            }
            tv.setDelegate(f == null ? delegate : f);
            tv.setSelectable(true);
        }
        if (needLayout) {
            layoutListener.setDelegates(viewFactory, delegate);
            // Removing before adding keeps the shared listener from being registered twice on a
            // view that is bound again.
            target.removeOnLayoutChangeListener(layoutListener);
            target.addOnLayoutChangeListener(layoutListener);
            // Each bind adds a new attach listener. On attach it restores this bind's delegates.
            // On detach it clears them only if they are still this bind's, so another root's later
            // setting survives.
            target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    layoutListener.setDelegates(viewFactory, delegate);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (layoutListener.delegate == delegate) {
                        layoutListener.setDelegates(null, null);
                    }
                }
            });
        }
        if (target instanceof RecyclerView) {
            RecyclerView recycleView = (RecyclerView) target;
            // The tag marks a RecyclerView that already has the listener installed.
            if (recycleView.getTag(R.id.tag_key_pic_word_listener) == null) {
                ViewGroup.OnHierarchyChangeListener listener = new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // A child added to the RecyclerView re-binds the whole RecyclerView, not
                        // only that child, with needLayout false.
                        WordPicHelper.attachPicWord(recycleView, viewFactory, delegate, false);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {

                    }
                };
                recycleView.setTag(R.id.tag_key_pic_word_listener, listener);
                recycleView.setOnHierarchyChangeListener(listener);
            }
        }
        // Recursion reaches every descendant; a nested RecyclerView gets its own hierarchy
        // listener on the way down.
        if (target instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) target;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                bindPicWord(child, viewFactory, delegate, false);
            }
        }
    }

    public static void showWordDialog(FragmentActivity activity,
                                      View boundaryView,
                                      String ref
    ) {
        showWordDialogWithDelegate(activity, boundaryView, ref, null);
    }


    public static void showWordDialogWithDelegate(FragmentActivity activity,
                                                  View boundaryView,
                                                  String ref,
                                                  AnswerLookup<UbbView, UbbView.UbbViewDelegate> viewFactory
    ) {
        if (activity == null || boundaryView == null || ref == null) {
            return;
        }


        // After a 16ms delay, the callback shifts the word's rect up by the content view's top
        // offset in the window. It then adds the dialog fragment into the content view; dismissing
        // the dialog clears the UbbView's selection.
        WordClickCallback wordClickCallback = (ubbView, wordContent, index, rect, span) -> {
            int[] screenLocation = new int[2];
            ubbView.getLocationOnScreen(screenLocation);

            ubbView.postDelayed(() -> {
                int[] location = new int[2];
                View contentView = activity.findViewById(android.R.id.content);
                contentView.getLocationInWindow(location);
                // Example: a content view at top 72 in the window moves a rect with top 300 to
                // 228.
                rect.offset(0,0 - location[1]);

                WordDialogFragment dialogFragment = WordDialogFragment.newInstance(
                        ref,
                        1,
                        wordContent,
                        ubbView.getTextSize(), rect, v -> {
                            ubbView.clearSelection();
                        }, span);
                FragmentResultUtils.addFragment(activity.getSupportFragmentManager(), dialogFragment, android.R.id.content, 0, false);
            }, 16);
        };

        AbstractUbbSelectListener delegate = new AbstractUbbSelectListener() {
            @Override
            public void showSelectionMenu(UbbView ubbView, String s, int index, Rect rect, WordSpan wordSpan) {
                // A selection without a rect is ignored, so no dialog opens for it.
                if (rect == null) {
                    return;
                }
                wordClickCallback.onWordClicked(ubbView, s, index, rect, wordSpan);
            }
        };

        WordPicHelper.bindPicWord(boundaryView, viewFactory, delegate, true);
    }


    /**
     * Binds the whole activity content view, so every UbbView on screen can open the word dialog.
     */
    public static void showWordDialogInContent(FragmentActivity activity,
                                               String ref,
                                               AnswerLookup<UbbView, UbbView.UbbViewDelegate> viewFactory
    ) {
        if (activity == null) {
            return;
        }

        View contentView = activity.findViewById(android.R.id.content);
        WordPicHelper.showWordDialogWithDelegate(activity, contentView, ref, viewFactory);
    }

    public interface WordClickCallback {
        void onWordClicked(UbbView ubbView, String wordContent, int infoId, Rect rect, WordSpan span);
    }
}
