/*
 * Connects a BaseInputFragment to the views of its inflated layout. The constructor looks up ten
 * views by id under the source view and stores each in the matching field of the target, and
 * unbind releases them. The binding holds the target from construction until unbind, which may run
 * only once; a second call throws IllegalStateException.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.speech.SpeechInputView;

import unnamed.ViewBinder;

/** Binds BaseInputFragment's @BindView fields by their ids in the inflated layout. */
public class BaseInputFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    public BaseInputFragment target;

    @UiThread
    public BaseInputFragment_ViewBinding(BaseInputFragment target, View source) {
        this.target = target;
        // Each lookup names the field it fills in its description string; cameraView, confirmView
        // and senceView are taken as plain View, while the others are requested as the given
        // class.
        target.editView = ViewBinder.findRequiredViewAsType(source, R.id.input_edit, "field 'editView'", EditText.class);
        target.speechView = ViewBinder.findRequiredViewAsType(source, R.id.input_speech, "field 'speechView'", ImageView.class);
        target.cameraView = ViewBinder.findRequiredView(source, R.id.input_camera, "field 'cameraView'");
        target.lenView = ViewBinder.findRequiredViewAsType(source, R.id.input_len, "field 'lenView'", TextView.class);
        target.closeView = ViewBinder.findRequiredViewAsType(source, R.id.input_close, "field 'closeView'", ImageView.class);
        target.statusView = ViewBinder.findRequiredViewAsType(source, R.id.input_status, "field 'statusView'", TextView.class);
        target.speechInputView = ViewBinder.findRequiredViewAsType(source, R.id.input_speech_input, "field 'speechInputView'", SpeechInputView.class);
        target.confirmView = ViewBinder.findRequiredView(source, R.id.input_confirm, "field 'confirmView'");
        target.scenceRoot = ViewBinder.findRequiredViewAsType(source, R.id.content_container, "field 'scenceRoot'", ViewGroup.class);
        target.senceView = ViewBinder.findRequiredView(source, R.id.content, "field 'senceView'");
    }

    @Override
    public void unbind() {
        BaseInputFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a later unbind fails at the
        // check above; nulling the fields leaves the fragment holding no views of the old layout.
        this.target = null;
        target.editView = null;
        target.speechView = null;
        target.cameraView = null;
        target.lenView = null;
        target.closeView = null;
        target.statusView = null;
        target.speechInputView = null;
        target.confirmView = null;
        target.scenceRoot = null;
        target.senceView = null;
    }
}
