/*
 * Non-cancelable dialog with a button that asks the live engine for the mic once and a close
 * button. micApplied limits the request to one per dialog instance, and the engine reference is
 * dropped on dismiss. Each click is sent to the analytics tracker on every path.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoScrambleMicDialogBinding;
import com.vallenix.android.truman.engine.LiveEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VideoScrambleMicDialog extends BaseDialog {
    /**
     * Stays true after the first successful request, so later clicks only track.
     */
    public boolean micApplied;
    public LiveEngine liveEngine;
    public VideoScrambleMicDialogBinding binding;

    public VideoScrambleMicDialog(@NonNull Context context, DialogManager dialogManager, Callback callback, LiveEngine liveEngine) {
        super(context, dialogManager, callback);
        this.micApplied = false;
        this.liveEngine = liveEngine;
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = VideoScrambleMicDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        BaseDialog.applyGravityStyle(this, 16);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                // With the engine cleared, any later mic click takes the tracking-only path.
                VideoScrambleMicDialog.this.liveEngine = null;
            }
        });
        this.binding.micButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoScrambleMicDialog.this.onMicClick(view);
            }
        });
        this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoScrambleMicDialog.this.onCloseClick(view);
            }
        });
    }

    public void onMicClick(View view) {
        // Applies the mic only while an engine is held and no request has been made yet, then
        // swaps the icon to the requested state.
        if (this.liveEngine != null && !this.micApplied) {
            this.liveEngine.applyMic();
            this.micApplied = true;
            this.binding.micButton.setImageResource(R.drawable.video_scramble_mic_scrambled);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
