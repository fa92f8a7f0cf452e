/*
 * Shows the full entry for one word in an overlay fragment, either from a Word passed in or by
 * looking up an English string through WordApi. The factories store the inputs as arguments, and
 * onActivityCreated reads them back, registers a back-press listener and wires the overlay's click
 * targets. It then calls showWord directly or goes through loadWord. showWord fills a WordView,
 * binds the audio and collect buttons, and posts the slide-in animation. dismiss tears the overlay
 * down, and onDestroy unregisters the back listener.
 */
package com.vallenix.android.module.kaoyan.wordbase.searchword;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.module.kaoyan.wordbase.view.WordView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.WordApi;
import unnamed.WordPicHelper;
import unnamed.ClickLogger;
import unnamed.WordAudioHelper;
import unnamed.ActivityManager2;
import unnamed.FragmentResultUtils;
import unnamed.LocalBroadcaster;
import unnamed.StringUtils;
import unnamed.WindowUtils;

public class WordDetailDialogFragment extends FbFragment {
    /**
     * Non-null only when built by newInstanceWithWord; null selects the network lookup path in
     * onActivityCreated.
     */
    public Word word;
    public String tiCourse;
    public int collectType;
    public String wordEn;
    /**
     * Kept in a field so onDestroy can remove the same instance that was added.
     */
    public FbActivity.OnBackPressedListener backListener;

    /**
     * The Word is stored as a Serializable argument, so onActivityCreated can read it back after
     * recreation; KEY_WORD_EN is left unset, so wordEn reads as null.
     */
    public static WordDetailDialogFragment newInstanceWithWord(String tiCourse, int collectType, Word word) {
        WordDetailDialogFragment fragment = new WordDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TI_COURSE", tiCourse);
        bundle.putInt("KEY_COLLECT_TYPE", collectType);
        bundle.putSerializable("KEY_WORD", word);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * KEY_WORD is left unset, so word reads as null and onActivityCreated takes the loadWord path
     * with this string.
     */
    public static WordDetailDialogFragment newInstanceWithWordEn(String tiCourse, int collectType, String wordEn) {
        WordDetailDialogFragment fragment = new WordDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TI_COURSE", tiCourse);
        bundle.putInt("KEY_COLLECT_TYPE", collectType);
        bundle.putString("KEY_WORD_EN", wordEn);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared exit path for back press, the close button and failed lookups: hide the keyboard,
     * restore the window, remove this fragment, then broadcast WORD_DETAIL_DISMISS through the top
     * activity's broadcaster.
     */
    public final void dismiss() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

        // The activity must still be attached, since its window is dereferenced directly.
        WindowUtils.restoreWindow(getActivity().getWindow());
        FragmentResultUtils.removeFragment(this, 0);

        LocalBroadcaster.getInstance(ActivityManager2.getInstance().getTopActivity())
                .sendBroadcast(new Intent("WORD_DETAIL_DISMISS"));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.kaoyan_wordbase_word_detail_dialog, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        tiCourse = getArguments().getString("KEY_TI_COURSE");
        collectType = getArguments().getInt("KEY_COLLECT_TYPE");
        wordEn = getArguments().getString("KEY_WORD_EN");
        word = (Word) getArguments().getSerializable("KEY_WORD");

        // Returning true reports the back press as handled, so the press only closes this overlay.
        backListener = () -> {
            dismiss();
            return true;
        };
        BackPressHelper.addListener(backListener);

        // A click listener makes the mask and content clickable, so taps on them do not reach
        // views underneath; these taps only record analytics.
        getView().findViewById(R.id.mask).setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        getView().findViewById(R.id.close_btn).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getView().findViewById(R.id.content_layout).setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        if (word != null) {
            showWord(word);
        } else {
            loadWord(tiCourse, wordEn);
        }
    }

    public final void loadWord(String tiCourse, String wordEn) {
        // When detached or not visible, nothing is requested and the overlay stays open.
        if (getFbActivity() == null || !isVisible()) {
            return;
        }

        if (StringUtils.isEmpty(wordEn)) {
            dismiss();
            return;
        }

        // The progress dialog is shown before the request, and each callback below dismisses it.
        getFbActivity().getDialogManager().showProgress(getActivity(), null);
        WordApi.getInstance(tiCourse).queryWord(wordEn, collectType)
                .subscribe(new ApiObserverNew<BaseRsp<Word>>() {
                    @Override
                    public void processError(Throwable e) {
                        super.processError(e);
                        getFbActivity().getDialogManager().dismissProgress();
                        ToastUtils.showShort(R.string.tip_load_failed_network_error);
                        dismiss();
                    }

                    @Override
                    public void onData(BaseRsp<Word> rsp) {
                        getFbActivity().getDialogManager().dismissProgress();
                        // getData() may be null; showWord turns that into a toast and dismiss.
                        showWord(rsp.getData());
                    }
                });
    }

    public final void showWord(Word word) {
        // A null word shows a "lookup failed" toast and closes the overlay instead of rendering
        // empty content.
        if (StringUtils.isNull(word)) {
            ToastUtils.showShort("查找失败");
            dismiss();
            return;
        }

        getView().findViewById(R.id.content_layout).setVisibility(View.VISIBLE);

        LinearLayout wordsContainer = getView().findViewById(R.id.words_container);
        // Clearing first keeps exactly one WordView if showWord runs more than once.
        wordsContainer.removeAllViews();

        WordView wordView = new WordView(getContext());
        wordsContainer.addView(wordView);
        wordView.setData(word);

        wordView.setListener((v, word1) -> {
            WordAudioHelper.play(v, word1.getAudioUrl());
        });

        ImageView collectBtn = wordView.getCollectBtn();
        collectBtn.setVisibility(View.VISIBLE);
        CollectUtils.updateCollectIcon(collectBtn, word.isHasCollected());
        collectBtn.setOnClickListener(v
                -> {
                    // The current collected state is passed in, and the log condition is read
                    // after the call returns, so it sees whatever state updateCollection leaves on
                    // the Word.
                    CollectUtils.updateCollection(collectBtn, this, tiCourse, word, collectType, word.isHasCollected());
                    if (word.isHasCollected()) {
                        ClickLogger.log(70010162L);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        // Posting defers the animation until after layout, so the self-relative slide uses the
        // content's measured height.
        getView().post(() -> {
            playEnterAnimation();
        });

        WordPicHelper.showWordDialog(getFbActivity(), getView(), tiCourse);
    }

    /**
     * The content starts one full height of itself below its final place and slides up over 300 ms
     * while the mask fades from 0 to 1 alpha.
     */
    public final void playEnterAnimation() {
        View mask = getView().findViewById(R.id.mask);
        View contentLayout = getView().findViewById(R.id.content_layout);

        // 移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);

        // 渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);

        mask.startAnimation(alphaAnimation);
        contentLayout.startAnimation(translateAnimation);

        // 显示视图
        mask.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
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
