/*
 * Builds a floating-window panel that shows question-search results in a swipeable pager, with
 * collapse, close, copy and drag-to-resize controls. showResult passes a SearchQuestionRsp to
 * InnerAdapter, which makes one page per question or a single empty page, then wires the tab view,
 * the copy button, the page listener and a new ComponentLifecycleOwner for the logger.
 * DragTouchHandler turns touches on the collapse bar into DragListener calls: the window first
 * grows to full height, then the content container is resized, and on release the window goes back
 * to wrap-content height by hiding and re-showing. The lifecycle owner is shared state: show
 * resumes it, hide2 pauses it, and close destroys it and drops it. initView must run before
 * showResult, because it sets binding.
 */
package com.vallenix.android.module.souti.suspend.souti.component;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.databinding.SoutiScanSolutionFragmentBinding;
import com.vallenix.android.module.souti.solution.scansearch.ScanSearchLogger;
import com.vallenix.android.module.souti.solution.util.SolutionUtils;
import com.vallenix.android.module.souti.suspend.R;
import com.vallenix.android.module.souti.suspend.base.BaseSuspendComponent;
import com.vallenix.android.module.souti.suspend.databinding.SoutiSuspendSolutionViewBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.DensityUtils2;
import unnamed.EventTracker;
import unnamed.LoadingHelper;
import unnamed.MarkRenderer;
import unnamed.ScreenUtils;
import unnamed.SearchApi;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class SolutionComponent extends BaseSuspendComponent {

    public SoutiSuspendSolutionViewBinding binding;
    /**
     * Set only in showResult, and only when the response has questions; it is null before that and
     * after close, so every use checks for null.
     */
    public ComponentLifecycleOwner lifecycleOwner;
    public final Callback<Void> onCloseCallback;
    public final Callback<Void> onHideCallback;

    public DragTouchHandler dragHandler;

    /**
     * The lifecycleOwner argument goes to the superclass only; the lifecycleOwner field stays null
     * until showResult sets it.
     */
    public SolutionComponent(Context context, MarkRenderer lifecycleOwner, WindowManager windowManager, Callback<Void> onHideCallback, Callback<Void> onCloseCallback) {
        super(context, lifecycleOwner, windowManager);
        this.onHideCallback = onHideCallback;
        this.onCloseCallback = onCloseCallback;
    }

    /**
     * Resumes the owner before the window is shown, so its observers get ON_RESUME on every show,
     * including the re-show after a drag.
     */
    @Override
    public boolean show() {
        if (lifecycleOwner != null) {
            lifecycleOwner.resume();
        }
        return super.show();
    }

    @Override
    public void initView() {
        binding = SoutiSuspendSolutionViewBinding.inflate(LayoutInflater.from(getContext()), null, false);
        contentView = binding.getRoot();

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;

        // 收起面板
        binding.btnAway.setOnClickListener(v -> {
            // Collapsing pauses the lifecycle and hands control to the hide callback; it does not
            // call hide() itself.
            hide2();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnClose.setOnClickListener(v -> {
            close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 拖动面板
        dragHandler = new DragTouchHandler(
                contentView,
                binding.collapseContainer,
                new DragListener() {
                    @Override
                    public boolean onDrag(int deltaY, boolean drop) {
                        // 每次拖动变大面板高度
                        int subH = binding.contentContainer.getHeight() - deltaY;
                        // 限制最大高度
                        subH = Math.min(ScreenUtils.getScreenHeight() - DensityUtils2.dp(70.0F), subH);
                        // 限制最小高度
                        subH = Math.max(DensityUtils2.dp(180.0F), subH);
                        ViewUtils.setHeight(binding.contentContainer, subH);
                        // onDragStart made the window MATCH_PARENT. Here the params go back to
                        // WRAP_CONTENT, the window is hidden and re-shown so the params take
                        // effect, the mask is hidden and the content is visible again.
                        if (drop) {
                            // 还原高度
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            hide();
                            ViewHelper vh = new ViewHelper(contentView);
                            vh.setVisible(R.id.mask, false);
                            vh.setVisible(R.id.content_container, true);
                            // Posting with a 0 delay runs show() on a later pass of the main
                            // looper, after hide() and the current touch event have finished.
                            contentView.postDelayed(() -> {
                                show();
                            }, 0);
                            EventTracker.getInstance().send("st_fwsearch_drag_click");
                        }
                        return true;
                    }
                    @Override
                    public void onDragStart() {
                        binding.collapseContainer.setVisibility(View.GONE);
                        binding.contentContainer.setVisibility(View.INVISIBLE);
                        binding.getRoot().postDelayed(() -> {
                            // 铺满屏幕
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            updateLayout();
                            binding.mask.setVisibility(View.VISIBLE);
                            binding.collapseContainer.setVisibility(View.VISIBLE);
                        }, 0);
                    }
                    @Override
                    public void onTap() {
                    }
                }
        );
        // Every touch on the collapse bar goes to the drag handler, and its return value decides
        // whether the bar consumes the event.
        binding.collapseContainer.setOnTouchListener((view, event) -> {
            return dragHandler.onTouchEvent(event);
        });
    }

    /**
     * Pauses the owner instead of destroying it, so a later show() can resume it.
     */
    public final void hide2() {
        if (lifecycleOwner != null) {
            lifecycleOwner.pause();
        }
        if (onHideCallback != null) {
            onHideCallback.accept(null);
        }
    }

    /**
     * Destroys the owner and sets it to null, so later show() and hide2() calls skip lifecycle
     * work until showResult creates a new owner.
     */
    public final void close() {
        if (lifecycleOwner != null) {
            lifecycleOwner.destroy();
            lifecycleOwner = null;
        }
        if (onCloseCallback != null) {
            onCloseCallback.accept(null);
        }
    }

    /**
     * A response that StringUtils.isNull rejects shows a toast and closes the panel. Otherwise the
     * adapter's callback shows a loading overlay while a subscribe request runs (true) and
     * dismisses it when the request ends (false).
     */
    public void showResult(SearchQuestionRsp searchQuestionRsp) {
        if (StringUtils.isNull(searchQuestionRsp)) {
            ToastUtils.showShort("数据异常");
            close();
            return;
        }

        InnerAdapter adapter = new InnerAdapter(subscribed -> {
            ViewHelper vh = new ViewHelper(binding.getRoot());
            if (subscribed) {
                LoadingHelper.show(vh, "");
            } else {
                LoadingHelper.dismiss(vh);
            }
        });
        // Keeps up to four pages on each side of the current one alive, so rendered question pages
        // are not rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(adapter);
        // setData notifies the pager after the adapter is attached, so pages are instantiated from
        // this response.
        adapter.setData(searchQuestionRsp);
        if (StringUtils.isNotEmpty(searchQuestionRsp.getQuestionList())) {
            binding.solutionTabView.setData(searchQuestionRsp.getQuestionList().size(), binding.viewPager::setCurrentItem);

            binding.btnCopy.setVisibility(View.VISIBLE);
            binding.btnAway.setVisibility(View.VISIBLE);
            binding.btnCopy.setOnClickListener(v -> {
                // The current pager index is a valid list index here, because in this branch
                // getCount equals the question list size.
                SolutionUtils.copyToClipboard(getContext(), searchQuestionRsp.getQuestionList().get(binding.viewPager.getCurrentItem()).getCopyText());
                EventTracker.getInstance().send("st_fwsearch_copy_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Keeps the tab highlight in step with swipes; tab taps drive the pager the other way
            // through setCurrentItem.
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    binding.solutionTabView.setIndex(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // show, hide2 and close later resume, pause and destroy the owner created here.
            lifecycleOwner = ComponentLifecycleOwner.create();
            new ScanSearchLogger(lifecycleOwner, searchQuestionRsp.getQuestionList()).bindPager(binding.viewPager);

        } else {
            // With no questions the adapter shows a single empty page, so the tab view gets a
            // count of 1. INVISIBLE hides copy and collapse but keeps their layout space.
            binding.solutionTabView.setData(1, binding.viewPager::setCurrentItem);

            binding.btnCopy.setVisibility(View.INVISIBLE);
            binding.btnAway.setVisibility(View.INVISIBLE);
            binding.btnCopy.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Runs in both branches, so every non-null response is tracked once per showResult call.
        trackResult(searchQuestionRsp);
    }

    /**
     * Maps the response to two flags. A non-empty question list sets both to true. No questions
     * with result code 2 sets only is_identify. Anything else leaves both false; for example, an
     * empty list with code -2 sends false and false.
     */
    public final void trackResult(SearchQuestionRsp searchQuestionRsp) {
        // 是否识别到试题
        boolean isIdentify = false;
        // 是否是搜题接口查询到的答案
        boolean isQuestionSearch = false;
        if (StringUtils.isNotEmpty(searchQuestionRsp.getQuestionList())) {
            isIdentify = true;
            isQuestionSearch = true;
        } else if (searchQuestionRsp.getResultCode() == 2) {
            isIdentify = true;
        }
        EventTracker.getInstance().put("is_identify", String.valueOf(isIdentify));
        EventTracker.getInstance().put("is_question_match", String.valueOf(isQuestionSearch));
        EventTracker.getInstance().send("st_fwsearch_result_pageview");
    }


    /**
     * Each page is a plain View: instantiateItem adds it to the container and returns it as its
     * own key, isViewFromObject compares by identity, and destroyItem removes it.
     */
    public static class InnerAdapter extends PagerAdapter {
        public SearchQuestionRsp searchResult;
        public final Callback<Boolean> onSubscribe;

        public InnerAdapter(Callback<Boolean> onSubscribe) {
            this.onSubscribe = onSubscribe;
        }

        public void setData(SearchQuestionRsp searchResult) {
            this.searchResult = searchResult;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Never returns 0: a missing result or an empty list still yields one page, which
            // holds the empty view.
            if (StringUtils.isNull(searchResult) || StringUtils.isEmpty(searchResult.getQuestionList())) {// 未搜索到题目
                return 1;
            } else {// 正常结果展示
                return searchResult.getQuestionList().size();
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View view;
            // Uses the same test as getCount, so in the empty case the position is always 0.
            if (StringUtils.isNull(searchResult) || StringUtils.isEmpty(searchResult.getQuestionList())) {// 未搜索到题目
                view = createEmptyView(container);
            } else {// 正常结果展示
                view = createQuestionView(container, position);
            }
            container.addView(view);
            return view;
        }

        @NonNull
        public final View createEmptyView(@NonNull ViewGroup container) {
            // identifyFailed (no result, or code -2) shows the photo-help text. Otherwise the
            // question was recognised but no match was found, and the subscription section is
            // shown instead.
            boolean identifyFailed = (searchResult == null || searchResult.getResultCode() == -2);
            // Inflated without a parent, because instantiateItem adds the view to the pager
            // container.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.souti_scan_solution_empty_fragment, null);
            ViewHelper vh = new ViewHelper(view);
            vh.setText(R.id.solution_content_title, identifyFailed ? "拍照帮助" : "解析订阅");
            vh.setText(R.id.question_content_empty, identifyFailed ? "对不起没有识别到题目内容，请重新拍照" : "对不起，没有搜到这道题");
            vh.setVisible(R.id.solution_help, identifyFailed);
            vh.setVisible(R.id.solution_content, !identifyFailed);
            vh.setVisible(R.id.search_pic_layout, false);

            if (!identifyFailed) {// 题目识别成功但是没有搜到题目，展示订阅按钮
                bindSubscribeButton(searchResult, view);
            }
            return view;
        }

        @NonNull
        public final View createQuestionView(@NonNull ViewGroup container, int position) {
            SoutiScanSolutionFragmentBinding binding = SoutiScanSolutionFragmentBinding.inflate(LayoutInflater.from(container.getContext()), null, false);
            binding.getRoot().setOverScrollMode(View.OVER_SCROLL_NEVER);
            ViewHelper vh = new ViewHelper(binding.getRoot());

            vh.setVisible(R.id.search_pic_layout, false);
            vh.setVisible(R.id.question_feedback_content, false);
            vh.setVisible(R.id.solution_feedback_content, false);

            List<SearchQuestion> questionList = searchResult.getQuestionList();
            if (StringUtils.isEmpty(questionList) || position < 0 || position >= questionList.size()) {
                return binding.getRoot();
            }
            UbbView questionView = binding.getRoot().findViewById(R.id.question_content);
            UbbView solutionView = binding.getRoot().findViewById(R.id.solution_content);

            SearchQuestion question = questionList.get(position);
            questionView.setUbb(SolutionUtils.getContentWithOptions(question));
            solutionView.setUbb(SolutionUtils.getAnswerWithSolution(question));
            return binding.getRoot();
        }

        public final void bindSubscribeButton(SearchQuestionRsp result, View view) {
            if (StringUtils.isNull(result)) {
                return;
            }

            // 用于判断当前题目是否已被订阅, 0代表未订阅
            final boolean notSubscribed = (result.getIsSubscribed() == 0);

            RoundCornerButton button = view.findViewById(R.id.solution_subscribe);
            button.setText(notSubscribed ? "添加订阅" : "已订阅");
            button.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            params.bottomMargin = DensityUtils2.dp(10.0F);
            button.setLayoutParams(params);

            // Only an unsubscribed result gets a click handler. A subscribed one is greyed out and
            // its listener cleared, so rebinding after a successful subscribe leaves a button that
            // does nothing.
            if (notSubscribed) {
                button.setOnClickListener(v -> {
                    subscribe2(result, view);
                    ClickLogger.logClick(10011014L); // 添加订阅
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                button.setFillColor(0x1AB6B8BF);
                button.setTextColor(0xFFCED0D9);
                button.setOnClickListener(null);
            }
        }

        /**
         * Signals the start to the loading callback, then calls the API, and both outcomes signal
         * the end. On success the local flag is set to 1 and the button is rebound into its
         * subscribed state without fetching again. super.onFailed keeps ApiObserverNew's own
         * failure handling.
         */
        public final void subscribe2(SearchQuestionRsp result, View view) {
            onSubscribe.accept(true);
            SearchApi.getInstance()
                    .subscribeQuestion(result.getId(), result.getYear())
                    .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                        @Override
                        public void onFailed(Throwable cause) {
                            super.onFailed(cause);
                            onSubscribe.accept(false);
                        }
                        @Override
                        public void onSuccess(BaseRsp<Boolean> data) {
                            onSubscribe.accept(false);
                            result.setIsSubscribed(1);
                            bindSubscribeButton(result, view);
                        }
                    });
        }
    }


    /**
     * A lifecycle owner driven by hand. It must be built with create(), because the registry is
     * assigned after construction and the other methods dereference it.
     */
    public static class ComponentLifecycleOwner implements MarkRenderer {
        public LifecycleRegistry registry;

        public static ComponentLifecycleOwner create() {
            ComponentLifecycleOwner owner = new ComponentLifecycleOwner();
            owner.registry = new LifecycleRegistry(owner);
            return owner;
        }

        public void destroy() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }

        public void pause() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }

        public void resume() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }


    public interface DragListener {
        /**
         * 拖动面板时的调用
         *
         * @return true表示当前回调接受了拖动结果，false表示未接受
         */
        boolean onDrag(int deltaY, boolean drop);

        /**
         * Called on ACTION_DOWN once the touch is accepted, before any onDrag call.
         */
        void onDragStart();

        /**
         * Called on release when no drag started, immediately before onDrag(0, true).
         */
        void onTap();
    }

    /**
     * A small state machine over raw screen coordinates. dragState is 0 before any touch, 1 when
     * idle or rejected, STATE_ACTION after an accepted down, and STATE_DRAG after a move that
     * arrives at least 30 ms after the down.
     */
    public static class DragTouchHandler {
        private final int STATE_ACTION = 2; // 按下后，动作
        private final int STATE_DRAG = 3; // 按下后，拖动状态

        public final DragListener callback;
        public final View rootView;
        public final View dragView;

        public int dragState;

        public float downY;
        public long downTime;

        public DragTouchHandler(View rootView, View dragView, DragListener callback) {
            this.rootView = rootView;
            this.dragView = dragView;
            this.callback = callback;
        }

        /**
         * Raw screen coordinates stay comparable across events even though the window is resized
         * during the drag.
         */
        public boolean onTouchEvent(MotionEvent event) {
            int rx = (int) event.getRawX();
            int ry = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragState = 1;
                    downTime = System.currentTimeMillis();
                    downY = ry;
                    // Returning false here leaves dragState at 1, so the moves and release that
                    // follow are ignored.
                    if (!contains(rx, ry)) {
                        return false;
                    }
                    dragState = STATE_ACTION;
                    if (callback != null) {
                        callback.onDragStart();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (STATE_ACTION == dragState) {
                        if (contains(rx, ry)) {
                            // A move within 30 ms of the down stays in STATE_ACTION and is not
                            // forwarded. Example: with the down at t=0, a move at t=20 is dropped,
                            // while a move at t=35 starts the drag and applies its full offset
                            // from downY.
                            if (System.currentTimeMillis() - downTime >= 30) {
                                dragState = STATE_DRAG;
                            }
                        } else {
                            dragState = 1;
                        }
                    }

                    if (STATE_DRAG != dragState) {
                        return false;
                    }
                    // When onDrag accepts, downY moves to this event, so each call gets only the
                    // step since the last accepted event; Y going 800, 780, 770 gives -20 and then
                    // -10.
                    if (callback != null && callback.onDrag((int) (event.getRawY() - downY), false)) {
                        downY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release without a drag reports a tap plus a zero-length drop, so the panel
                    // still restores its height. A release during a drag applies the last step
                    // with drop set to true.
                    if (STATE_ACTION == dragState) {
                        if (callback != null) {
                            callback.onTap();
                            callback.onDrag(0, true);
                        }
                    } else if (STATE_DRAG == dragState) {
                        if (callback != null) {
                            callback.onDrag((int) (event.getRawY() - downY), true);
                        }
                    } else {
                        return false;
                    }
                    break;
                default:
                    return false;
            }

            return true;
        }

        /**
         * Reports every point as inside, so the hit checks in onTouchEvent never reject a touch.
         */
        public final boolean contains(float rx, float ry) {
            return true;
        }
    }

}
