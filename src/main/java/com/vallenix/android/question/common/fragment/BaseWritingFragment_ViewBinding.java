/*
 * Binds BaseWritingFragment's six annotated view fields from a source view by resource id, and
 * clears them again. The constructor looks up each id through ButterKnife's Utils, which requires
 * the view to exist and to match the field's type. unbind nulls target before the fields, so a
 * second call throws IllegalStateException.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.question.common.R;

public class BaseWritingFragment_ViewBinding implements Unbinder {
    public BaseWritingFragment target;

    @UiThread
    public BaseWritingFragment_ViewBinding(BaseWritingFragment target, View source) {
        this.target = target;
         // inputBar is taken as a plain View; the other five are cast to their declared types.
         target.inputBar = Utils.findRequiredView(source, R.id.question_input_bar, "field 'inputBar'");
         target.inputStatusView = Utils.findRequiredViewAsType(source, R.id.input_status, "field 'inputStatusView'", TextView.class);
         target.inputCameraView = Utils.findRequiredViewAsType(source, R.id.input_camera, "field 'inputCameraView'", ImageView.class);
         target.inputSpeechView = Utils.findRequiredViewAsType(source, R.id.input_speech, "field 'inputSpeechView'", ImageView.class);
         target.inputSmartpenView = Utils.findRequiredViewAsType(source, R.id.input_smartpen, "field 'inputSmartpenView'", ImageView.class);
         target.rootView = Utils.findRequiredViewAsType(source, R.id.writing_fragment_content, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseWritingFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputBar = null;
        target.inputStatusView = null;
        target.inputCameraView = null;
        target.inputSpeechView = null;
        target.inputSmartpenView = null;
        target.rootView = null;
    }
}
