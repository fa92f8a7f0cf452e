/*
 * Fills the input fragment's six view fields by id from its inflated layout. The collapse and edit
 * fields are requested as their concrete ImageView and EditText types, and the rest as plain
 * views. Unbinding leaves every field set.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinder;

public class EnglishInputFragment_ViewBinding implements Unbinder {
    @UiThread
    public EnglishInputFragment_ViewBinding(EnglishInputFragment target, View source) {
        target.maskView = ViewBinder.findRequiredView(source, R.id.input_mask, "field 'maskView'");
        target.contentView = ViewBinder.findRequiredView(source, R.id.input_content, "field 'contentView'");
        target.collapseView = ViewBinder.findRequiredViewAsType(source, R.id.input_collapse, "field 'collapseView'", ImageView.class);
        target.confirmView = ViewBinder.findRequiredView(source, R.id.input_confirm, "field 'confirmView'");
        target.editView = ViewBinder.findRequiredViewAsType(source, R.id.input_edit, "field 'editView'", EditText.class);
        target.cameraView = ViewBinder.findRequiredView(source, R.id.input_camera, "field 'cameraView'");
    }

    /**
     * Nothing is cleared here, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
