/*
 * Plays a full-window animation over the top activity when typed text contains one of a
 * server-provided list of trigger words. checkWordsAndShow fetches that list once through
 * ApiManager and caches it on the singleton. showEffectForWords then takes the first matching
 * word, looks its effect id up in EffectWord.numberResMap and builds either a FallingView for
 * drawable ids or an SVGAImageView for asset names. The view is added through WindowManager and
 * removed when its animation finishes, when SVGA parsing fails, or when the observed activity
 * stops. The showing flag stops a new effect from starting while one is on screen.
 */
package com.vallenix.android.moment.effect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.moment.effect.fallingview.FallingView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

import unnamed.ActivityTracker;
import unnamed.ApiManager;
import unnamed.ApplicationHolder;
import unnamed.CollectionUtils2;
import unnamed.EventTracker;
import unnamed.SvgaCallback;
import unnamed.SvgaDrawable;

public class EffectViewManager implements LifecycleObserver {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile EffectViewManager instance;
    public WindowManager windowManager;
    /**
     * The effect currently in the window, or null. Finish and error callbacks compare against it,
     * so a callback from a replaced view does not remove the current one.
     */
    public View effectView;
    public List<EffectWord> effectWords;
    /**
     * Set only in the fetch's onSuccess; while it is false, every checkWordsAndShow call requests
     * the list again.
     */
    public boolean wordsLoaded;
    /**
     * True from the moment an effect is chosen until clearView runs; while it is true,
     * showEffectForWords returns early.
     */
    public boolean showing;

    public static List getEffectWords(EffectViewManager effectViewManager) {
        return effectViewManager.effectWords;
    }

    /**
     * Returns the list it stored, so a caller can assign and use it in one expression.
     */
    public static List setEffectWords(EffectViewManager effectViewManager, List effectWords) {
        effectViewManager.effectWords = effectWords;
        return effectWords;
    }

    public static boolean setWordsLoaded(EffectViewManager effectViewManager, boolean wordsLoaded) {
        effectViewManager.wordsLoaded = wordsLoaded;
        return wordsLoaded;
    }

    /**
     * Runs on ON_STOP of the activity registered in showEffectForWords, removing the overlay
     * synchronously. showing is reset even when no view exists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void clearView() {
        if (effectView != null) {
            windowManager.removeViewImmediate(effectView);
            effectView = null;
        }
        showing = false;
    }

    public static EffectViewManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (EffectViewManager.class) {
                if (instance == null) {
                    instance = new EffectViewManager();
                }
            }
        }
        return instance;
    }

    public final void addViewToWindow(View effectView) {
        windowManager = (WindowManager) ApplicationHolder.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A panel window tied to the activity's token. The flags keep it from taking focus or
        // touches, so input still reaches the screen beneath the animation.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        Activity activity = ActivityTracker.getTopActivity();
        if (activity != null && activity instanceof FragmentActivity) {
            // The decor view's token attaches the overlay to the current top activity; if the top
            // activity is not a FragmentActivity, nothing is added.
            layoutParams.token = activity.getWindow().getDecorView().getWindowToken();
            windowManager.addView(effectView, layoutParams);
        }
    }

    public final void showEffectForWords(String inputStr, List<EffectWord> effectWords, String page) {
        Activity activity = ActivityTracker.getTopActivity();
        String wordType = "";
        if (activity != null && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(this);
            if (showing) {
                return;
            }
            Application context = ApplicationHolder.getInstance().getApplication();
            // -1 stays when no word matches; it is not a key in numberResMap, so nothing plays,
            // but the event below is still logged with an empty word type.
            int effectId = -1;
            if (!CollectionUtils2.isEmpty(effectWords)) {
                for (EffectWord effectWord : effectWords) {
                    // Substring test in list order, and the first hit wins. Example: for input
                    // "great score" and a list holding "score" (id 2) before "great" (id 6), id 2
                    // is chosen because its entry comes first in the list.
                    if (inputStr.contains(effectWord.word)) {
                        effectId = effectWord.effectId;
                        wordType = effectWord.word;
                        break;
                    }
                }
            }
            if (EffectWord.numberResMap.containsKey(effectId)) {
                Object res = EffectWord.numberResMap.get(effectId);
                showing = true;
                // Integer entries are drawable resources, the others are SVGA asset names
                if (res instanceof Integer) {
                    FallingView fallingView = createFallingView(context,(int)res);
                    fallingView.setOnFinishListener(() -> {
                        // The identity check lets a finishing view clear only itself, never a
                        // newer effect.
                        if (effectView != null && effectView == fallingView) {
                            clearView();
                        }
                    });
                    effectView = fallingView;
                } else {
                    SVGAImageView svgaView = createSvgaView(context, (String) res);
                    svgaView.setCallback(new SvgaCallback() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            if (effectView != null && effectView == svgaView) {
                                EffectViewManager.clearEffect(EffectViewManager.this);
                            }
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }
                    });
                    effectView = svgaView;
                }
                addViewToWindow(effectView);
            }
            // Logged on every call made from a FragmentActivity while no effect is showing,
            // whether or not a word matched.
            EventTracker argsMap = EventTracker.builder();
            argsMap.reset();
            argsMap.addParam("dynamic_words_page", page);
            argsMap.addParam("dynamic_words_type", wordType);
            argsMap.logEvent("fb_discovery_dynamic_words");
        }
    }

    @NonNull
    public final FallingView createFallingView(Context context, int res) {
        FallingView fallingView = new FallingView(context);
        // MATCH_PARENT in both directions lets the falling drawables cover the whole overlay
        // window.
        fallingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fallingView.setup(res, 11);
        return fallingView;
    }

    @NonNull
    public final SVGAImageView createSvgaView(Context context, String assetName) {
        SVGAImageView svgaView = new SVGAImageView(context);
        SVGAParser parser = new SVGAParser(context);
        // Parsing is asynchronous; the view is added to the window empty and starts its single
        // loop once the asset loads. On error it is removed at once, as when an effect finishes.
        parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SvgaDrawable drawable = new SvgaDrawable(videoItem);
                svgaView.setImageDrawable(drawable);
                svgaView.setLoops(1);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                if (effectView != null && effectView == svgaView) {
                    EffectViewManager.clearEffect(EffectViewManager.this);
                }
            }
        }, null);
        return svgaView;
    }

    public void checkWordsAndShow(String inputStr, String page) {
        // Null or empty input returns before any fetch or lookup.
        if (TextUtils.isEmpty(inputStr)) {
            return;
        }
        if (!wordsLoaded) {
            // Once the list arrives, the same input and page are checked against it. An empty list
            // still sets wordsLoaded, so later calls neither fetch again nor show anything.
            ApiManager.getInstance().fetchEffectWords().subscribe(new ApiObserverNew<BaseRsp<List<EffectWord>>>() {
                @Override
                public void onSuccess(BaseRsp<List<EffectWord>> data) {
                    effectWords = data.getData();
                    wordsLoaded = true;
                    if (!CollectionUtils2.isEmpty(effectWords)) {
                        EffectViewManager.showWordEffect(EffectViewManager.this, inputStr, effectWords, page);
                    }
                }
            });
        } else {
            if (!CollectionUtils2.isEmpty(effectWords)) {
                showEffectForWords(inputStr, effectWords, page);
            }
        }
    }
    /**
     * Static bridge used from the fetch callback to reach the instance method.
     */
    public static void showWordEffect(EffectViewManager effectViewManager, String inputStr, List<EffectWord> effectWords, String page) {
        effectViewManager.showEffectForWords(inputStr, effectWords, page);
    }

    public static View getEffectView(EffectViewManager effectViewManager) {
        return effectViewManager.effectView;
    }

    /**
     * Static bridge used by the SVGA callbacks to remove the current effect.
     */
    public static void clearEffect(EffectViewManager effectViewManager) {
        effectViewManager.clearView();
    }

}
