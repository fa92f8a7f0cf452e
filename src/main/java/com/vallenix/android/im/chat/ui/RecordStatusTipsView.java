/*
 * An overlay for voice recording that shows either a looping SVGA recording animation or a static
 * cancel icon, one at a time. init inflates its layout into this view and binds the two child
 * views. startRecordingAnimation and showCancelState then swap which one is visible.
 */
package com.vallenix.android.im.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.vallenix.android.im.R;
import unnamed.SvgaDrawable;
import unnamed.SvgaLoader;
import unnamed.SvgaVideoEntity;

public class RecordStatusTipsView extends FbLinearLayout {
    public RecordStatusTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordStatusTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordStatusTipsView(Context context) {
        super(context);
    }

    @BindView(R.id.status_recording)
    SVGAImageView recordingView;
    @BindView(R.id.status_cancel)
    ImageView cancelView;

    /**
     * Overrides the parent's init hook; the layout must be inflated into this view before bind, so
     * the two ids can be found.
     */
    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        inflater.inflate(R.layout.im_record_status_tips_view, this);
        ButterKnife.bind(this);
    }

    public void startRecordingAnimation() {
        recordingView.setVisibility(VISIBLE);
        cancelView.setVisibility(GONE);

        // Parses im_recording.svga with a fresh loader on every call, and only sets the drawable
        // once parsing completes.
        SvgaLoader loader = new SvgaLoader(getContext());
        loader.parse("im_recording.svga", new SvgaLoader.ParseCallback() {
            @Override
            public void onComplete(SvgaVideoEntity videoEntity) {
                SvgaDrawable drawable = new SvgaDrawable(videoEntity);
                recordingView.setImageDrawable(drawable);
                // With 9999 loops and clearsAfterStop set to false, a later stop leaves the last
                // frame in place instead of clearing the view.
                recordingView.setLoops(9999);
                recordingView.setClearsAfterStop(false);
                recordingView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    public void showCancelState() {
        recordingView.setVisibility(GONE);
        cancelView.setVisibility(VISIBLE);
        // Stops the animation after hiding the view.
        recordingView.stopAnimation();
    }
}
