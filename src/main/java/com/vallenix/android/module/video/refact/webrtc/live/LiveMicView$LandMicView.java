/*
 * Landscape mic view for live rooms. Mic and audio status display is delegated to MicViewHelper.
 * After the base class draws the speaking row, the video-state icon is wired so that only the
 * local user's row toggles the camera. The presenter is cast to LiveMicPresenter, so the view must
 * be built with one.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicLandBaseView;
import com.vallenix.android.truman.common.data.Speaker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AccountManager;
import unnamed.MicViewHelper;

public class LiveMicView$LandMicView extends MicLandBaseView {
        public LiveMicView$LandMicView(Context context, MicBasePresenter presenter, final ViewGroup noticeContainer) {
            super(context, presenter, noticeContainer);
        }

        @Override
        public void onMicStatusChanged(int status) {
            // context is cast to FbActivity, so this view must be created with an FbActivity.
            MicViewHelper.showMicStatus((FbActivity) context, status);
        }

        @Override
        public void onAudioStatusChanged(final int status) {
            MicViewHelper.updateAudioStatus(binding.statusBtn, status, presenter);
        }

        @Override
        public void showSpeakingTime(final Speaker item, int position) {
            super.showSpeakingTime(item, position);
            View videoStateView = binding.currUser.findViewById(R.id.mic_user_video_state);
            if (AccountManager.isCurrentUser(item.getId())) {
                // The click reads item.isVideoOpen() when tapped and requests the opposite state.
                videoStateView.setOnClickListener(v -> {
                    ((LiveMicPresenter) presenter).setVideoEnabled(!item.isVideoOpen());
                    // Reports the click to the analytics SDK after the toggle.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Cleared for other users, so a reused row keeps no toggle left over from the
                // local user.
                videoStateView.setOnClickListener(null);
            }
        }
    }
