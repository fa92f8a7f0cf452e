/*
 * ButterKnife's binder for WritingInputDialog, found by the library from the target class name
 * when the dialog calls ButterKnife.bind. The constructor fills all twelve view fields from the
 * source view by resource id, and unbind nulls the same twelve and drops the target.
 * penConnStatePresenter and the other non-view fields are not touched.
 */
package com.vallenix.android.question.common.dialog;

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

public class WritingInputDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which marks the bindings as cleared.
     */
    public WritingInputDialog target;

    @UiThread
    public WritingInputDialog_ViewBinding(WritingInputDialog target, View source) {
        this.target = target;

        // The string with each id names the target field; confirmView, cameraView and senceView
        // are looked up as plain View with no type check.
        target.closeView =  ViewBinder.findRequiredViewAsType(source, R.id.input_close, "field 'closeView'", ImageView.class);
        target.confirmView =  ViewBinder.findRequiredView(source, R.id.input_confirm, "field 'confirmView'");
        target.titleView =  ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.editView =  ViewBinder.findRequiredViewAsType(source, R.id.input_edit, "field 'editView'", EditText.class);
        target.speechInputView =  ViewBinder.findRequiredViewAsType(source, R.id.input_speech_input, "field 'speechInputView'", SpeechInputView.class);
        target.statusView =  ViewBinder.findRequiredViewAsType(source, R.id.input_status, "field 'statusView'", TextView.class);
        target.lenView =  ViewBinder.findRequiredViewAsType(source, R.id.input_len, "field 'lenView'", TextView.class);
        target.cameraView =  ViewBinder.findRequiredView(source, R.id.input_camera, "field 'cameraView'");
        target.speechView =  ViewBinder.findRequiredViewAsType(source, R.id.input_speech, "field 'speechView'", ImageView.class);
        target.smartpenView =  ViewBinder.findRequiredViewAsType(source, R.id.input_smartpen, "field 'smartpenView'", ImageView.class);
        target.scenceRoot =  ViewBinder.findRequiredViewAsType(source, R.id.content_container, "field 'scenceRoot'", ViewGroup.class);
        target.senceView =  ViewBinder.findRequiredView(source, R.id.content, "field 'senceView'");
    }

    @Override
    public void unbind() {
        WritingInputDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, dialog callbacks that run later see null views; insertText and the
        // camera callback check editView for this.
        target.closeView = null;
        target.confirmView = null;
        target.titleView = null;
        target.editView = null;
        target.speechInputView = null;
        target.statusView = null;
        target.lenView = null;
        target.cameraView = null;
        target.speechView = null;
        target.smartpenView = null;
        target.scenceRoot = null;
        target.senceView = null;
    }
}
