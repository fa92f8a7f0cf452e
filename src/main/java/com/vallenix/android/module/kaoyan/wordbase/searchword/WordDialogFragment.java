/*
 * Shows a small popup for a tapped word in running text, anchored to the word's on-screen
 * rectangle. The factory flattens the rectangle, text size and bold flag into arguments.
 * onActivityCreated restores them, redraws the word at the same spot and starts a lookup. When the
 * lookup returns, bindWord fills in the phonetic and paraphrase and binds the detail, collect and
 * audio buttons. It then posts positionPopup, which places the card above or below the word and
 * plays the scale-in animation. The detail button hands off to WordDetailDialogFragment and closes
 * this popup.
 */
package com.vallenix.android.module.kaoyan.wordbase.searchword;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.WordSpan;
import unnamed.WordApi;
import unnamed.Callback;
import unnamed.WordStyleUtils;
import unnamed.ClickLogger;
import unnamed.ViewHelper;
import unnamed.WordAudioHelper;
import unnamed.ActivityManager2;
import unnamed.FragmentResultUtils;
import unnamed.LocalBroadcaster;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.ScreenUtils;
import unnamed.WindowUtils;
import unnamed.DimenUtils;

public class WordDialogFragment extends FbFragment {

    /**
     * Screen rectangle of the tapped word. It is rebuilt from four int arguments, and
     * positionPopup and bindWordText place views from it.
     */
    public Rect anchorRect = new Rect();

    public String tiCourse;
    public String word;
    public int textSize;
    public boolean bold;
    public int collectType;
    /**
     * Set only through setDismissCallback from newInstance and not stored in the arguments;
     * dismiss invokes it first when present.
     */
    public Callback<Void> dismissCallback;
    public FbActivity.OnBackPressedListener backListener;
    /**
     * Read by the delayed runnable in loadWord. The progress dialog appears only if this is still
     * true 300 ms after the request starts.
     */
    public boolean loadingPending = true;

    /**
     * wordSpan may be null; WordStyleUtils.isBold decides the stored bold flag from it.
     */
    public static WordDialogFragment newInstance(String tiCourse, int collectType, String word, int textSize, Rect anchorRect, Callback<Void> dismissCallback, @Nullable WordSpan wordSpan) {
        WordDialogFragment fragment = new WordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TI_COURSE", tiCourse);
        bundle.putInt("KEY_COLLECT_TYPE", collectType);
        bundle.putString("KEY_WORD", word);
        bundle.putInt("KEY_TEXT_SIZE", textSize);
        bundle.putBoolean("KEY_BOLD", WordStyleUtils.isBold(wordSpan));
        bundle.putInt("KEY_LEFT", anchorRect.left);
        bundle.putInt("KEY_TOP", anchorRect.top);
        bundle.putInt("KEY_RIGHT", anchorRect.right);
        bundle.putInt("KEY_BOTTOM", anchorRect.bottom);
        fragment.setArguments(bundle);
        fragment.setDismissCallback(dismissCallback);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.kaoyan_wordbase_word_dialog, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        tiCourse = getArguments().getString("KEY_TI_COURSE");
        collectType = getArguments().getInt("KEY_COLLECT_TYPE");
        word = getArguments().getString("KEY_WORD");
        textSize = getArguments().getInt("KEY_TEXT_SIZE");
        bold = getArguments().getBoolean("KEY_BOLD");
        anchorRect.left = getArguments().getInt("KEY_LEFT");
        anchorRect.top = getArguments().getInt("KEY_TOP");
        anchorRect.right = getArguments().getInt("KEY_RIGHT");
        anchorRect.bottom = getArguments().getInt("KEY_BOTTOM");

        backListener = () -> {
            dismiss();
            return true;
        };
        BackPressHelper.addListener(backListener);

        getView().findViewById(R.id.mask).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getView().findViewById(R.id.word_content_layout).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The word is drawn before the lookup, so it stays visible at its original spot while the
        // request is in flight.
        bindWordText();
        loadWord(tiCourse, word);
    }

    /**
     * Redraws the tapped word at its original pixel size and position. For example, an anchor of
     * (120, 600, 260, 660) gives a left margin of 120, a top margin of 600 and a height of 60.
     */
    public final void bindWordText() {
        TextView wordEn = getView().findViewById(R.id.word_en);
        wordEn.setText(word);
        wordEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (bold) {
            wordEn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // 位置
        ViewUtils.setLeftMargin(wordEn, anchorRect.left);
        ViewUtils.setTopMargin(wordEn, anchorRect.top);
        ViewUtils.setHeight(wordEn, anchorRect.height());
    }

    public final void setDismissCallback(Callback<Void> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Runs the caller's callback before the same teardown WordDetailDialogFragment uses. It also
     * sends the same WORD_DETAIL_DISMISS action, so receivers see one event for either overlay.
     */
    public final void dismiss() {
        if (StringUtils.isNotNull(dismissCallback)) {
            dismissCallback.accept(null);
        }
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

        WindowUtils.restoreWindow(getActivity().getWindow());
        FragmentResultUtils.removeFragment(this, 0);

        LocalBroadcaster.getInstance(ActivityManager2.getInstance().getTopActivity())
                .sendBroadcast(new Intent("WORD_DETAIL_DISMISS"));
    }

    public final void loadWord(String tiCourse, String word) {
        // When detached or not visible, nothing is requested and the popup stays open.
        if (getFbActivity() == null || !isVisible()) {
            return;
        }

        if (StringUtils.isEmpty(word)) {
            dismiss();
            return;
        }

        // If a response arrives within 300 ms, both callbacks have already cleared loadingPending,
        // so no spinner flashes for fast lookups.
        getView().postDelayed(() -> {
            if (isVisible() && loadingPending) {
                getFbActivity().getDialogManager().showProgress(getActivity(), null);
            }
        }, 300L);

        // 请求返回后置为false，不再延迟显示loading框
        loadingPending = true;

        WordApi.getInstance(tiCourse).queryWord(word, collectType)
                .subscribe(new ApiObserverNew<BaseRsp<Word>>() {
                    @Override
                    public void processError(Throwable e) {
                        super.processError(e);
                        // dismissProgress is called even when the delayed spinner was never shown.
                        getFbActivity().getDialogManager().dismissProgress();
                        loadingPending = false;
                        ToastUtils.showShort(R.string.kaoyan_wordbase_tip_word_not_exist);
                        dismiss();
                    }

                    @Override
                    public void onData(BaseRsp<Word> rsp) {
                        getFbActivity().getDialogManager().dismissProgress();
                        loadingPending = false;
                        bindWord(rsp.getData());
                    }
                });
    }

    /**
     * A null word gives a "lookup failed" toast and dismisses. Otherwise the text fields and
     * button handlers are bound, and positioning is posted so it runs after these texts are laid
     * out.
     */
    public final void bindWord(final Word word) {
        if (StringUtils.isNull(word)) {
            ToastUtils.showShort("查找失败");
            dismiss();
            return;
        }

        ViewHelper vh = new ViewHelper(getView());
        // 单词
        vh.setText(R.id.word, word.getWord());
        vh.setText(R.id.word_phonetic, word.getPhonetic());
        vh.setText(R.id.word_paraphrase, word.getParaphraseStr());
        // 查看详情
        vh.setOnClickListener(R.id.detail_btn, v -> {
            // The detail overlay is added on top of the activity content with collectType 1, and
            // this popup is dismissed right after, so only the detail remains.
            FragmentResultUtils.addFragment(getActivity().getSupportFragmentManager(),
                    WordDetailDialogFragment.newInstanceWithWord(tiCourse, 1, word),
                    android.R.id.content, R.anim.pop_in_bottom_up, false);
            dismiss();
            ClickLogger.log(70010160L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 想学
        ImageView collectBtn = getView().findViewById(R.id.collect_btn);
        CollectUtils.updateCollectIcon(collectBtn, word.isHasCollected());
        collectBtn.setOnClickListener(v
                -> {
                    // The current collected state is passed in, and the log check reads the Word
                    // after the call returns.
                    CollectUtils.updateCollection(collectBtn, this, tiCourse, word, collectType, word.isHasCollected());
                    if (word.isHasCollected()) {
                        ClickLogger.log(70010161L);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        // 播放读音
        ImageView audioBtn = getView().findViewById(R.id.word_audio);
        audioBtn.setOnClickListener(v -> {
            // The button gets the animated drawable while playing and the second drawable as its
            // resting icon, depending on WordAudioHelper.
            WordAudioHelper.showAndPlay(audioBtn, R.drawable.kaoyan_wordbase_audio_anim, R.drawable.kaoyan_wordbase_ic_word_audio2, word.getAudioUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 位置
        getView().post(this::positionPopup);

        ClickLogger.log(70010163L);
    }

    /**
     * Centers the arrow on the word, clamped horizontally, then puts the card below the word if
     * the word is in the upper half of the real screen height, or above it otherwise.
     */
    public final void positionPopup() {
        View wordLayout = getView().findViewById(R.id.word_layout);
        View topArrow = getView().findViewById(R.id.top_arrow);
        View bottomArrow = getView().findViewById(R.id.bottom_arrow);

        Paint paint = new Paint();
        paint.setTextSize(textSize);

        // Example: an anchor centerX of 100 and an arrow width of 40 give left 80; if 35dp is 105
        // px, the next check raises left to 105.
        int left = anchorRect.centerX() - topArrow.getMeasuredWidth() / 2;
        int margin = DimenUtils.dpToPx(35);
        if (left < margin) {
            left = margin;
        }
        // The same 35dp inset is taken from the screen width. On a 1080 px screen at 105 px per
        // 35dp, left is capped at 975.
        int maxLeft = ScreenUtils.getScreenWidth() - DimenUtils.dpToPx(35);
        if (left > maxLeft) {
            left = maxLeft;
        }

        ViewGroup.MarginLayoutParams wordLayoutParams = (ViewGroup.MarginLayoutParams) wordLayout.getLayoutParams();

        // Example: on a 2400 px tall screen, an anchor top of 300 is under 1200, so the card goes
        // below the word with the top arrow. A top of 1500 puts the card above the word with the
        // bottom arrow.
        boolean onTop = anchorRect.top < ScreenUtils.getRealScreenHeight() / 2;
        if (onTop) {
            topArrow.setVisibility(View.VISIBLE);
            ViewUtils.setLeftMargin(topArrow, left);
            wordLayoutParams.topMargin = anchorRect.bottom;
        } else {
            bottomArrow.setVisibility(View.VISIBLE);
            ViewUtils.setLeftMargin(bottomArrow, left);
            // Placing the card above subtracts its current height, which is why positioning waits
            // for layout.
            wordLayoutParams.topMargin = anchorRect.top - wordLayout.getHeight();
            // Reassigned so the lines below update whichever arrow is now visible.
            topArrow = bottomArrow;
        }
        wordLayout.setLayoutParams(wordLayoutParams);

        ViewGroup.MarginLayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) topArrow.getLayoutParams();
        arrowLayoutParams.leftMargin = left;
        topArrow.setLayoutParams(arrowLayoutParams);

        // Posted again so the new margins are laid out before animating. onTop is recomputed with
        // the same expression used above.
        wordLayout.post(() -> {
            playShowAnimation(anchorRect.top < ScreenUtils.getRealScreenHeight() / 2);
        });
    }

    /**
     * The card scales from 0 to full size around its horizontal center, pivoting on its top edge
     * when below the word and on its bottom edge when above. This makes it grow out of the arrow
     * while the mask fades in over 300 ms.
     */
    public final void playShowAnimation(boolean onTop) {
        View mask = getView().findViewById(R.id.mask);
        View wordLayout = getView().findViewById(R.id.word_layout);

        // 缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, onTop ? 0.0f : 1.0f);
        scaleAnimation.setDuration(300);

        // 渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);

        mask.startAnimation(alphaAnimation);
        wordLayout.startAnimation(scaleAnimation);

        // 显示视图
        mask.setVisibility(View.VISIBLE);
        wordLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // backListener is null if onActivityCreated never ran, so there is nothing to remove.
        if (backListener != null) {
            BackPressHelper.removeListener(backListener);
        }
    }
}
